package vinassociationbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_loading.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemLoadingBindingImpl extends PlainBinding {
  public ItemLoadingBindingImpl(@NonNull View root) {
    super(root);
  }
}
