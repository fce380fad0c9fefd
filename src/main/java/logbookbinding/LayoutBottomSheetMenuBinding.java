package logbookbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/layout_bottom_sheet_menu.xml, built by its module's mapper. It binds no variables and
 * holds the two sort menu rows.
 */
public class LayoutBottomSheetMenuBinding extends PlainBinding {
  @NonNull
  public final TextView sortMenuOptionArrowTextView;

  @NonNull
  public final TextView sortMenuOptionOrderTextView;

  public LayoutBottomSheetMenuBinding(@NonNull View root) {
    super(root);
    this.sortMenuOptionArrowTextView = root.findViewById(R.id.sort_menu_option_arrow_text_view);
    this.sortMenuOptionOrderTextView = root.findViewById(R.id.sort_menu_option_order_text_view);
  }
}
