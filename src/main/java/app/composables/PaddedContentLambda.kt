/*
 * Fills the export Scaffold body by applying the Scaffold's inner padding and building the export
 * content with callbacks bound to one view model.
 */
package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.battery.status.SwitchLambda
import app.export.actions.LogbookExportScreenUiState
import app.lambdas.ViewModelActionFunction
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel

class PaddedContentLambda(
    private val viewModel: LogbookExportViewModel,
    private val uiState: State<LogbookExportScreenUiState>,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Applying the padding keeps the content clear of the top bar that the Scaffold measures.
        val modifier = Modifier.padding(padding)
        // Argument order matters: retry (ViewModelActionLambda 0), ViewModelActionFunction variant
        // 4, cancel (ViewModelActionLambda 1), date selection (MonthSelectLambda 0), SwitchLambda
        // variant 4, then export (MonthSelectLambda 1). New callback objects are created on each
        // recomposition.
        ExportContent(
            uiState.value,
            modifier,
            ViewModelActionLambda(viewModel, 0),
            ViewModelActionFunction(viewModel, 4),
            ViewModelActionLambda(viewModel, 1),
            MonthSelectLambda(viewModel, 0),
            SwitchLambda(viewModel, 4),
            MonthSelectLambda(viewModel, 1),
        )
    }
}
