package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_logbook.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentLogbookBinding extends PlainBinding {
  public FragmentLogbookBinding(@NonNull View root) {
    super(root);
  }
}
