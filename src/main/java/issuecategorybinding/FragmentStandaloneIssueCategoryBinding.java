package issuecategorybinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import basebinding.PlainBinding;
import categoryviewmodel.CategoryState;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;

/**
 * Data binding for res/layout/fragment_standalone_issue_category.xml, built by its module's mapper:
 * the toolbar and the screen's view model.
 */
public class FragmentStandaloneIssueCategoryBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @Nullable
  private CategoryState mViewModel;

  public FragmentStandaloneIssueCategoryBinding(@NonNull View root) {
    super(root);
    toolbar = root.findViewById(R.id.toolbar);
  }

  public void setViewModel(@Nullable CategoryState viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public CategoryState getViewModel() {
    return mViewModel;
  }
}
