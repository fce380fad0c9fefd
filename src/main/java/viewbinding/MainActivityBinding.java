package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/activity_main.xml. The layout declares no variables, so there is
 * nothing to bind beyond the views it holds.
 */
public class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mainBottomNav;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MainActivityBinding(@NonNull View root) {
    this(null, root);
  }

  public MainActivityBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.mainBottomNav = root.findViewById(R.id.main_bottom_nav);
    if (this.mainBottomNav == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.main_bottom_nav)));
    }
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
