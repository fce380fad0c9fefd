package adbluebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_jalrerel_details.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentJalrerelDetailsBindingImpl extends PlainBinding {
  public FragmentJalrerelDetailsBindingImpl(@NonNull View root) {
    super(root);
  }
}
