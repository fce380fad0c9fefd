package pagedbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_loading.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemLoadingBinding extends PlainBinding {
  public ItemLoadingBinding(@NonNull View root) {
    super(root);
  }
}
