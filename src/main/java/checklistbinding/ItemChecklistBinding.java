package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_checklist.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemChecklistBinding extends PlainBinding {
  public ItemChecklistBinding(@NonNull View root) {
    super(root);
  }
}
