package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_category_header.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemCategoryHeaderBinding extends PlainBinding {
  public ItemCategoryHeaderBinding(@NonNull View root) {
    super(root);
  }
}
