package logbookdetailsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_input.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemInputBinding extends PlainBinding {
  public ItemInputBinding(@NonNull View root) {
    super(root);
  }
}
