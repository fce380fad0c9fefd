package adbluebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;

/**
 * Data binding for res/layout/fragment_jalrerel_details.xml: the toolbar, the pull-to-refresh layout
 * and the screen's view model.
 */
public abstract class JalreRelDetailsBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Nullable
  private JalreRelDetailsViewModelImpl mViewModel;

  protected JalreRelDetailsBinding(@NonNull View root) {
    super(root);
    toolbar = root.findViewById(R.id.toolbar);
    refreshLayout = root.findViewById(R.id.refresh_layout);
  }

  public void setViewModel(@Nullable JalreRelDetailsViewModelImpl viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public JalreRelDetailsViewModelImpl getViewModel() {
    return mViewModel;
  }
}
