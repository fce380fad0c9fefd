/*
 * Forwards a chosen month and year to the export view model, either as a date selection or as an
 * export request depending on the variant.
 */
package app.composables

import app.export.actions.DateSelected
import app.export.actions.ExportClicked
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import java.time.Month

class MonthSelectLambda(
    internal val viewModel: LogbookExportViewModel,
    private val variant: Int,
) : (Month, Int) -> Unit {

    override fun invoke(month: Month, year: Int) {
        // Only variant 0 sends DateSelected; any other value sends ExportClicked, so
        // MonthSelectLambda(vm, 1) requests the export for that month.
        val navigate = if (variant != 0) {
            ExportClicked(month, year)
        } else {
            DateSelected(month, year)
        }
        viewModel.onEvent(navigate)
    }
}
