/*
 * Draws the logbook export screen, with this one class serving both the full screen and its top
 * bar. A nonzero variant shows either a loading overlay or a Scaffold. That Scaffold's top bar
 * reuses this class with variant 0, and its body is filled by PaddedContentLambda. Variant 0
 * builds the top bar from the logbook title and ExportRetryLambda.
 */
package app.composables

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.export.actions.LogbookExportScreenUiState
import app.resources.AppResources
import app.resources.StringResources
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel

class LogbookExportContent(
    private val variant: Int,
    private val uiState: State<LogbookExportScreenUiState>,
    private val viewModel: LogbookExportViewModel,
) {

    @Composable
    operator fun invoke() {
        if (variant != 0) {
            // While loading, the overlay replaces the Scaffold entirely, and the early return
            // skips the rest of this composition.
            if (uiState.value.isLoading) {
                LoadingOverlay(iconRes = AppResources.ic_logbook)
                return
            }
            // The top bar passes variant 0 so that it takes the else branch instead of nesting
            // another Scaffold.
            Scaffold(
                topBar = { LogbookExportContent(0, uiState, viewModel)() },
                content = { PaddedContentLambda(viewModel, uiState)(it) },
            )
        } else {
            com.bumptech.glide.d.b(
                stringResource(StringResources.logbook_data),
                null,
                ExportRetryLambda(viewModel, uiState),
            )
        }
    }
}
