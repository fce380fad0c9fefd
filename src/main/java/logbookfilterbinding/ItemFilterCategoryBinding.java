package logbookfilterbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_filter_category.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemFilterCategoryBinding extends PlainBinding {
  public ItemFilterCategoryBinding(@NonNull View root) {
    super(root);
  }
}
