package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_checklist.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentChecklistBinding extends PlainBinding {
  public FragmentChecklistBinding(@NonNull View root) {
    super(root);
  }
}
