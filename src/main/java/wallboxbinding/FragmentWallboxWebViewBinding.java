package wallboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import basebinding.PlainBinding;

import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/fragment_wallbox_web_view.xml, built by its module's mapper. It binds no variables and
 * holds the wallbox web view.
 */
public class FragmentWallboxWebViewBinding extends PlainBinding {
  @NonNull
  public final WebView wallboxWebView;

  public FragmentWallboxWebViewBinding(@NonNull View root) {
    super(root);
    this.wallboxWebView = root.findViewById(R.id.wallbox_web_view);
  }

  @NonNull
  public static FragmentWallboxWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_wallbox_web_view, root, attachToRoot);
  }
}
