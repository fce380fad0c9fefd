package logbookdetailsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_logbook_details.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentLogbookDetailsBinding extends PlainBinding {
  public FragmentLogbookDetailsBinding(@NonNull View root) {
    super(root);
  }
}
