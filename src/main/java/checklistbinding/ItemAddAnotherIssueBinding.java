package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_add_another_issue.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemAddAnotherIssueBinding extends PlainBinding {
  public ItemAddAnotherIssueBinding(@NonNull View root) {
    super(root);
  }
}
