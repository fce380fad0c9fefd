package checklistbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_report_another_other.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemReportAnotherOtherBinding extends PlainBinding {
  public ItemReportAnotherOtherBinding(@NonNull View root) {
    super(root);
  }
}
