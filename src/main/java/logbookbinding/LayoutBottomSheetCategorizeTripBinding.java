package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import basebinding.PlainBinding;

import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/layout_bottom_sheet_categorize_trip.xml, built by its module's mapper. It binds no
 * variables and holds the categories list.
 */
public class LayoutBottomSheetCategorizeTripBinding extends PlainBinding {
  @NonNull
  public final RecyclerView categoriesDialogRecyclerView;

  public LayoutBottomSheetCategorizeTripBinding(@NonNull View root) {
    super(root);
    this.categoriesDialogRecyclerView = root.findViewById(R.id.categories_dialog_recycler_view);
  }
}
