package tyrepressurebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_tyre_pressure.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentPelsaVoBinding extends PlainBinding {
  public FragmentPelsaVoBinding(@NonNull View root) {
    super(root);
  }
}
