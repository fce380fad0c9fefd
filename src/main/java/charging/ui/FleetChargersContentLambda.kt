/*
 * Builds the fleet chargers screen in two layers, chosen by mode. A mode 1 instance wraps a
 * Refreshable around a second instance in mode 0. That mode 0 instance draws a Scaffold with
 * ChargersTitleBar on top and FleetChargersBodyLambda as content. Which layer an instance becomes
 * depends only on the argument order of the public constructor used.
 */
package charging.ui

import app.calmelio.RefreshEvent
import app.ui.components.Refreshable
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel

public class FleetChargersContentLambda private constructor(
    // 0 builds the scaffold, any other value wraps it in Refreshable
    public val mode: Int,
    public val uiState: State<FleetChargersUiState>,
    public val viewModel: FleetChargersViewModel,
) : Function2<Composer, Int, Unit> {

    /**
     * Passing uiState first gives mode 1, the outer refresh layer.
     */
    public constructor(uiState: State<FleetChargersUiState>, viewModel: FleetChargersViewModel) : this(1, uiState, viewModel)

    /**
     * Passing viewModel first gives mode 0, the scaffold layer, so swapping the two arguments
     * changes what is drawn.
     */
    public constructor(viewModel: FleetChargersViewModel, uiState: State<FleetChargersUiState>) : this(0, uiState, viewModel)

    public override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // isRefreshing is read from uiState.value during composition, so the refresh indicator
        // follows the state.
        when (mode) {
            0 -> Scaffold(
                topBar = ChargersTitleBar(viewModel),
                content = { FleetChargersBodyLambda(viewModel, uiState).invoke(it, currentComposer, 0) }
            )
            else -> Refreshable(uiState.value.isRefreshing, ChargersEventDispatcher(viewModel, RefreshEvent)) {
                // This must stay the viewModel-first constructor. Mode 0 ends the nesting after
                // one level; the uiState-first constructor would put a Refreshable inside a
                // Refreshable with no end.
                FleetChargersContentLambda(viewModel, uiState).invoke(currentComposer, 0)
            }
        }
    }
}
