package checklistbasebinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;

/**
 * Data binding for res/layout/item_report_issue_image_summary.xml, built by its module's mapper. It binds no variables and
 * holds no views yet.
 */
public class ItemReportIssueImageSummaryBinding extends PlainBinding {
  public ItemReportIssueImageSummaryBinding(@NonNull View root) {
    super(root);
  }
}
