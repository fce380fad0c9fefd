package tyrepressurebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import tyrepressure.PelsaVoViewModel;

/**
 * Data binding for res/layout/fragment_tyre_pressure.xml, built by its module's mapper: the toolbar,
 * the pull-to-refresh layout and the screen's view model.
 */
public class FragmentPelsaVoBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar viewToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Nullable
  private PelsaVoViewModel mViewModel;

  public FragmentPelsaVoBinding(@NonNull View root) {
    super(root);
    viewToolbar = root.findViewById(R.id.view_toolbar);
    swipeRefresh = root.findViewById(R.id.swipe_refresh);
  }

  public void setViewModel(@Nullable PelsaVoViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public PelsaVoViewModel getViewModel() {
    return mViewModel;
  }
}
