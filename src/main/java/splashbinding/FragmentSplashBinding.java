package splashbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import basebinding.PlainBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.melbevan.weldevex.R;

import splash.SplashViewModel;


/**
 * Data binding for res/layout/fragment_splash.xml: the splash animation, the login page and the
 * screen's view model. No view reads the view model, so there is nothing to bind.
 */
public class FragmentSplashBinding extends PlainBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final WebView webView;

  @Nullable
  private SplashViewModel mViewModel;

  public FragmentSplashBinding(@NonNull View root) {
    super(root);
    lottie = root.findViewById(R.id.lottie);
    webView = root.findViewById(R.id.web_view);
  }

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable SplashViewModel viewModel) {
    mViewModel = viewModel;
  }
}
