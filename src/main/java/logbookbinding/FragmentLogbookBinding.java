package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import logbookviewmodel.LogbookViewModel;

/**
 * Data binding for res/layout/fragment_logbook.xml, built by its module's mapper: the entries list, the
 * category filter list, and the screen's view model.
 */
public class FragmentLogbookBinding extends PlainBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @Nullable
  protected LogbookViewModel mVm;

  public FragmentLogbookBinding(@NonNull View root) {
    super(root);
    recyclerView = root.findViewById(R.id.recycler_view);
    filterRecyclerView = root.findViewById(R.id.filter_recycler_view);
  }

  public void setVm(@Nullable LogbookViewModel vm) {
    mVm = vm;
  }

  @Nullable
  public LogbookViewModel getVm() {
    return mVm;
  }
}
