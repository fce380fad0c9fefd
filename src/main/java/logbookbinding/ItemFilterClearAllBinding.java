package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_filter_clear_all.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemFilterClearAllBinding extends PlainBinding {
  public ItemFilterClearAllBinding(@NonNull View root) {
    super(root);
  }
}
