package logbookexportbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/layout_bottom_sheet_export_options.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class LayoutBottomSheetExportOptionsBinding extends PlainBinding {
  public LayoutBottomSheetExportOptionsBinding(@NonNull View root) {
    super(root);
  }
}
