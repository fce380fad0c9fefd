package oilbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import oillife.MimeDexViewModel;

/**
 * Data binding for res/layout/fragment_oil_life.xml, built by its module's mapper: the toolbar, the
 * pull-to-refresh layout, the view holding the oil life content and the screen's view model.
 */
public class FragmentMimeDexBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ComposeView composeView;

  @Nullable
  private MimeDexViewModel mViewModel;

  public FragmentMimeDexBinding(@NonNull View root) {
    super(root);
    toolbar = root.findViewById(R.id.toolbar);
    swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    composeView = root.findViewById(R.id.compose_view);
  }

  public void setViewModel(@Nullable MimeDexViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public MimeDexViewModel getViewModel() {
    return mViewModel;
  }
}
