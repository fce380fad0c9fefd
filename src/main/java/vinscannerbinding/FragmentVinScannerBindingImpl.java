package vinscannerbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Data binding for res/layout/fragment_vin_scanner.xml, built by its module's mapper. It binds no variables.
 */
public class FragmentVinScannerBindingImpl extends FragmentVinScannerBinding {
  public FragmentVinScannerBindingImpl(@NonNull View root) {
    super(root);
  }
}
