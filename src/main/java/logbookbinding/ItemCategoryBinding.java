package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_category.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemCategoryBinding extends PlainBinding {
  public ItemCategoryBinding(@NonNull View root) {
    super(root);
  }
}
