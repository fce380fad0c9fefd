package logbookdetailsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_stop.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemStopBinding extends PlainBinding {
  public ItemStopBinding(@NonNull View root) {
    super(root);
  }
}
