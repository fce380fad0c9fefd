package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_checklist_section_header.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemChecklistSectionHeaderBinding extends PlainBinding {
  public ItemChecklistSectionHeaderBinding(@NonNull View root) {
    super(root);
  }
}
