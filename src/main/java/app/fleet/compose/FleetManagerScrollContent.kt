package app.fleet.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import app.ui.components.HeaderScaffold
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class FleetManagerScrollContent(
    private val uiState: State<FleetManagerUiState>,
    private val viewModel: FleetManagerOverviewViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(values: PaddingValues) {
        // The scaffold padding is applied before verticalScroll, so the insets stay outside the
        // scrolling area and content never scrolls under the bars. The illustration and the
        // header chip are hidden here.
        HeaderScaffold(
            Modifier.fillMaxHeight().padding(values).verticalScroll(rememberScrollState()),
            stringResource(StringResources.fleet),
            showIllustration = false,
            chipVisible = false,
            content = { ScreenComposableLambda(1, uiState, viewModel)(currentComposer, 0) }
        )
    }
}
