package logbookbasebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_date_separator.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemDateSeparatorBinding extends PlainBinding {
  public ItemDateSeparatorBinding(@NonNull View root) {
    super(root);
  }
}
