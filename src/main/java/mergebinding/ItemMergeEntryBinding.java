package mergebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_merge_entry.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemMergeEntryBinding extends PlainBinding {
  public ItemMergeEntryBinding(@NonNull View root) {
    super(root);
  }
}
