package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/layout_bottom_sheet_menu.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class LayoutBottomSheetMenuBinding extends PlainBinding {
  public LayoutBottomSheetMenuBinding(@NonNull View root) {
    super(root);
  }
}
