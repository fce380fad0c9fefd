package issuecategorybinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/fragment_standalone_issue_category.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class FragmentStandaloneIssueCategoryBinding extends PlainBinding {
  public FragmentStandaloneIssueCategoryBinding(@NonNull View root) {
    super(root);
  }
}
