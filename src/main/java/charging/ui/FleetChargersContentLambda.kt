package charging.ui

import app.components.Refreshable
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel

public class FleetChargersContentLambda private constructor(
    // 0 builds the scaffold, any other value wraps it in Refreshable
    public val mode: Int,
    public val uiState: State<FleetChargersUiState>,
    public val viewModel: FleetChargersViewModel,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds mode 1, which wraps the content in Refreshable. Only the argument order separates
     * this from the other constructor.
     */
    public constructor(uiState: State<FleetChargersUiState>, viewModel: FleetChargersViewModel) : this(1, uiState, viewModel)

    /**
     * Builds mode 0, the scaffold. Swapping the two arguments silently switches which mode is
     * produced.
     */
    public constructor(viewModel: FleetChargersViewModel, uiState: State<FleetChargersUiState>) : this(0, uiState, viewModel)

    public override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips only when the caller reports no change and the composer is skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Scaffold(null, composableLambda(composer, -508738730, true, ChargersCallbacks(viewModel, 0)), null, null, null, 0, 0L, 0L, null, composableLambda(composer, 627825121, true, FleetChargersBodyLambda(viewModel, uiState)), composer, 805306416, 509)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner content is built with the (viewModel, uiState) order, so it is
                    // mode 0 and the scaffold ends up inside Refreshable. Using the other order
                    // would nest Refreshable inside itself without end.
                    Refreshable(uiState.value.isRefreshing, ChargersEventDispatcher(viewModel, 0), composableLambda(composer, -1424703086, true, FleetChargersContentLambda(viewModel, uiState)), composer, 384)
                }
            }
        }
    }
}
