package logbookdetailsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import logbookdetails.LogbookDetailsViewModel;
import logbookdetailsui.LogbookDetailsHeaderState;
import logbookdetailsui.TripEditCallback;

/**
 * Data binding for res/layout/fragment_logbook_details.xml, built by its module's mapper: its
 * toolbar, and the view model, header state and trip edit callback the screen binds.
 */
public class FragmentLogbookDetailsBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @Nullable
  private LogbookDetailsViewModel mViewModel;

  @Nullable
  private LogbookDetailsHeaderState mHeaderState;

  @Nullable
  private TripEditCallback mTripEditCallback;

  public FragmentLogbookDetailsBinding(@NonNull View root) {
    super(root);
    this.toolbar = root.findViewById(R.id.toolbar);
  }

  @Nullable
  public LogbookDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable LogbookDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public LogbookDetailsHeaderState getHeaderState() {
    return mHeaderState;
  }

  public void setHeaderState(@Nullable LogbookDetailsHeaderState headerState) {
    this.mHeaderState = headerState;
  }

  @Nullable
  public TripEditCallback getTripEditCallback() {
    return mTripEditCallback;
  }

  public void setTripEditCallback(@Nullable TripEditCallback tripEditCallback) {
    this.mTripEditCallback = tripEditCallback;
  }
}
