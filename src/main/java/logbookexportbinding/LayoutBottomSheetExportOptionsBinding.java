package logbookexportbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/layout_bottom_sheet_export_options.xml, built by its module's mapper. It binds no variables and
 * holds the two file type rows.
 */
public class LayoutBottomSheetExportOptionsBinding extends PlainBinding {
  @NonNull
  public final TextView btnExcelItem;

  @NonNull
  public final TextView btnCsvItem;

  public LayoutBottomSheetExportOptionsBinding(@NonNull View root) {
    super(root);
    this.btnExcelItem = root.findViewById(R.id.btn_excel_item);
    this.btnCsvItem = root.findViewById(R.id.btn_csv_item);
  }
}
