package mainbinding;

import android.view.View;

import androidx.annotation.NonNull;

import viewbinding.MainActivityBinding;

/** The binding of res/layout/activity_main.xml under the name that the app module's mapper uses. */
public class ActivityMainBinding extends MainActivityBinding {

  public ActivityMainBinding(@NonNull View root) {
    super(root);
  }
}
