package basebinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Data binding for res/layout/item_adapter.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemAdapterBinding extends PlainBinding {
  public ItemAdapterBinding(@NonNull View root) {
    super(root);
  }
}
