package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_checklist_section.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemChecklistSectionBinding extends PlainBinding {
  public ItemChecklistSectionBinding(@NonNull View root) {
    super(root);
  }
}
