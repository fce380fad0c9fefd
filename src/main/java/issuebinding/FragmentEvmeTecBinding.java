package issuebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_existing_issues.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentEvmeTecBinding extends PlainBinding {
  public FragmentEvmeTecBinding(@NonNull View root) {
    super(root);
  }
}
