package vinscannerbinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar;

/** Data binding of res/layout/fragment_vin_scanner.xml: the toolbar and the camera preview surface. */
public abstract class FragmentVinScannerBinding extends PlainBinding {
  @NonNull
  public final FCSToolbar toolbar;

  @NonNull
  public final SurfaceView cameraPreview;

  protected FragmentVinScannerBinding(@NonNull View root) {
    super(root);
    toolbar = root.findViewById(R.id.toolbar);
    cameraPreview = root.findViewById(R.id.cameraPreview);
  }
}
