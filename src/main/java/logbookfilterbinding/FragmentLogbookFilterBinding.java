package logbookfilterbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_logbook_filter.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentLogbookFilterBinding extends PlainBinding {
  public FragmentLogbookFilterBinding(@NonNull View root) {
    super(root);
  }
}
