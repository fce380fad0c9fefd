package issuebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_existing_issue.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemExistingIssueBinding extends PlainBinding {
  public ItemExistingIssueBinding(@NonNull View root) {
    super(root);
  }
}
