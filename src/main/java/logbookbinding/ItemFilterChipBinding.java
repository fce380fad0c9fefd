package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_filter_chip.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemFilterChipBinding extends PlainBinding {
  public ItemFilterChipBinding(@NonNull View root) {
    super(root);
  }
}
