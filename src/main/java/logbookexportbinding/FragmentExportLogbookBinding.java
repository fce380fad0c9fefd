package logbookexportbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_export_logbook.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentExportLogbookBinding extends PlainBinding {
  public FragmentExportLogbookBinding(@NonNull View root) {
    super(root);
  }
}
