package vinassociationbinding;

import android.view.View;

import androidx.annotation.NonNull;
import vehiclesearch.VehicleSearchViewModel;
import vehiclesearchbinding.FragmentVehicleSearchBinding;

/**
 * Data binding for res/layout/fragment_vehicle_search.xml, built by its module's mapper. It holds the screen's view
 * model and the flags of the bindings still to run.
 */
public class FragmentVehicleSearchBindingImpl extends FragmentVehicleSearchBinding {
  public VehicleSearchViewModel viewModelVariable;

  public long dirtyFlags = 0xffffffffffffffffL;

  public FragmentVehicleSearchBindingImpl(@NonNull View root) {
    super(root);
  }

  @Override
  public void requestRebind() {
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    super.executeBindings();
  }
}
