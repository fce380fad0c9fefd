package oilbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_oil_life.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentMimeDexBinding extends PlainBinding {
  public FragmentMimeDexBinding(@NonNull View root) {
    super(root);
  }
}
