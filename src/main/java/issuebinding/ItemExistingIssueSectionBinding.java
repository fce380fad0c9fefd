package issuebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_existing_issue_section.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemExistingIssueSectionBinding extends PlainBinding {
  public ItemExistingIssueSectionBinding(@NonNull View root) {
    super(root);
  }
}
