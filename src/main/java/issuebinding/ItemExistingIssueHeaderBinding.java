package issuebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_existing_issue_header.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemExistingIssueHeaderBinding extends PlainBinding {
  public ItemExistingIssueHeaderBinding(@NonNull View root) {
    super(root);
  }
}
