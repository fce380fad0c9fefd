package logbookfilterbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import wh.LogbookFilterViewModel;

/**
 * Data binding for res/layout/fragment_logbook_filter.xml, built by its module's mapper: the toolbar, the filter and
 * sort lists, and the screen's view model.
 */
public class FragmentLogbookFilterBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView sortList;

  @Nullable
  protected LogbookFilterViewModel mVm;

  public FragmentLogbookFilterBinding(@NonNull View root) {
    super(root);
    toolbar = root.findViewById(R.id.toolbar);
    filterList = root.findViewById(R.id.filter_list);
    sortList = root.findViewById(R.id.sort_list);
  }

  public void setVm(@Nullable LogbookFilterViewModel vm) {
    mVm = vm;
  }

  @Nullable
  public LogbookFilterViewModel getVm() {
    return mVm;
  }
}
