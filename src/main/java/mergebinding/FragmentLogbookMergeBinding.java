package mergebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import mergemodel.LogbookMergeViewModel;

/**
 * Data binding for res/layout/fragment_logbook_merge.xml, built by its module's mapper: its
 * toolbar, the entry list and the view model the screen binds.
 */
public class FragmentLogbookMergeBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final RecyclerView entryRecyclerView;

  @Nullable
  private LogbookMergeViewModel mVm;

  public FragmentLogbookMergeBinding(@NonNull View root) {
    super(root);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.entryRecyclerView = root.findViewById(R.id.entry_recycler_view);
  }

  @Nullable
  public LogbookMergeViewModel getVm() {
    return mVm;
  }

  public void setVm(@Nullable LogbookMergeViewModel vm) {
    this.mVm = vm;
  }
}
