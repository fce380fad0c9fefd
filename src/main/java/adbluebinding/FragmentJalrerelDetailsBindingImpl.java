package adbluebinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Data binding for res/layout/fragment_jalrerel_details.xml, built by its module's mapper.
 */
public class FragmentJalrerelDetailsBindingImpl extends JalreRelDetailsBinding {
  public FragmentJalrerelDetailsBindingImpl(@NonNull View root) {
    super(root);
  }
}
