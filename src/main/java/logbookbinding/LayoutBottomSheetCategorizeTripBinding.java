package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/layout_bottom_sheet_categorize_trip.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class LayoutBottomSheetCategorizeTripBinding extends PlainBinding {
  public LayoutBottomSheetCategorizeTripBinding(@NonNull View root) {
    super(root);
  }
}
