package vinscannerbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_vin_scanner.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentVinScannerBindingImpl extends PlainBinding {
  public FragmentVinScannerBindingImpl(@NonNull View root) {
    super(root);
  }
}
