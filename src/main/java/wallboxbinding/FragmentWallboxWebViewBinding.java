package wallboxbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_wallbox_web_view.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentWallboxWebViewBinding extends PlainBinding {
  public FragmentWallboxWebViewBinding(@NonNull View root) {
    super(root);
  }
}
