package mergebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_logbook_merge.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentLogbookMergeBinding extends PlainBinding {
  public FragmentLogbookMergeBinding(@NonNull View root) {
    super(root);
  }
}
