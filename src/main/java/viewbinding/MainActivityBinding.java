package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import basebinding.PlainBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/activity_main.xml. The layout declares no variables, so there is
 * nothing to bind beyond the views it holds.
 */
public class MainActivityBinding extends PlainBinding {
  @NonNull
  public final BottomNavigationView mainBottomNav;

  public MainActivityBinding(@NonNull View root) {
    super(root);
    this.mainBottomNav = root.findViewById(R.id.main_bottom_nav);
    if (this.mainBottomNav == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.main_bottom_nav)));
    }
  }
}
