package vinassociationbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/layout_select_vehicle.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class LayoutSelectVehicleBindingImpl extends PlainBinding {
  public LayoutSelectVehicleBindingImpl(@NonNull View root) {
    super(root);
  }
}
