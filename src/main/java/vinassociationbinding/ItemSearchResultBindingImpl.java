package vinassociationbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_search_result.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemSearchResultBindingImpl extends PlainBinding {
  public ItemSearchResultBindingImpl(@NonNull View root) {
    super(root);
  }
}
