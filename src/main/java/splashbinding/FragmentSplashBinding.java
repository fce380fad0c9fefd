package splashbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbevan.weldevex.R;

import splash.SplashViewModel;


/**
 * Data binding for res/layout/fragment_splash.xml: the splash animation, the login page and the
 * screen's view model. No view reads the view model, so there is nothing to bind.
 */
public class FragmentSplashBinding extends ViewDataBinding {
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final WebView webView;

  @Nullable
  private SplashViewModel mViewModel;

  public FragmentSplashBinding(@NonNull View root) {
    this(null, root);
  }

  public FragmentSplashBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    lottie = root.findViewById(R.id.lottie);
    webView = root.findViewById(R.id.web_view);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable SplashViewModel viewModel) {
    mViewModel = viewModel;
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
