package vinassociationbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_vehicle_search.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentVehicleSearchBindingImpl extends PlainBinding {
  public FragmentVehicleSearchBindingImpl(@NonNull View root) {
    super(root);
  }
}
