package logbookexportbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;
import exportviewmodel.ExportLogbookViewModel;

/**
 * Data binding for res/layout/fragment_export_logbook.xml, built by its module's mapper: its
 * toolbar, vehicle title and export button, and the view model and picked file type the screen
 * binds.
 */
public class FragmentExportLogbookBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final TextView vehicleTitle;

  @NonNull
  public final Button exportButton;

  @Nullable
  private ExportLogbookViewModel mVm;

  @Nullable
  private String mSelectedFileType;

  public FragmentExportLogbookBinding(@NonNull View root) {
    super(root);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.vehicleTitle = root.findViewById(R.id.vehicle_title);
    this.exportButton = root.findViewById(R.id.export_button);
  }

  @Nullable
  public ExportLogbookViewModel getVm() {
    return mVm;
  }

  public void setVm(@Nullable ExportLogbookViewModel vm) {
    this.mVm = vm;
  }

  @Nullable
  public String getSelectedFileType() {
    return mSelectedFileType;
  }

  public void setSelectedFileType(@Nullable String selectedFileType) {
    this.mSelectedFileType = selectedFileType;
  }
}
