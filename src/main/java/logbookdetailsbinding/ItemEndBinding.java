package logbookdetailsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_end.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemEndBinding extends PlainBinding {
  public ItemEndBinding(@NonNull View root) {
    super(root);
  }
}
