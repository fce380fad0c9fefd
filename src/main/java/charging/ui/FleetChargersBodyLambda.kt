/*
 * Draws the fleet chargers screen body inside the padding a scaffold hands it. invoke turns a
 * plain three-argument call into a composable call. Content reads the shared uiState to draw the
 * pager and, for most error states, an error view after it. Every callback it passes down is bound
 * to the same viewModel.
 */
package charging.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.checklist.ui2.ViewModelActionReference
import app.calmelio.CloseEvent
import app.calmelio.OpenHistoryEvent
import app.calmelio.RefreshEvent
import app.mapping.ResponseMappingLambda
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CalmeLioErrorState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables.showErrorState as ErrorStateContent

/**
 * uiState is read through .value inside composition, so a new value in this State makes Content
 * recompose.
 */
public class FleetChargersBodyLambda public constructor(public val viewModel: FleetChargersViewModel, public val uiState: State<FleetChargersUiState>) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * changed carries the caller's change flags for paddingValues and is passed on as is.
     */
    public override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable (PaddingValues) -> Unit = { Content(it) }
        // A compiled composable lambda: a checked cast to the three-argument function type refused it.
        (body as ComposableLambda).invoke(paddingValues, composer, changed)
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // The pager gets the current state, with the scaffold's padding applied. Each dispatcher
        // is bound to one fixed event, so the two sends lead to OpenHistoryEvent and CloseEvent on
        // viewModel.
        ChargersPager(uiState.value, Modifier.padding(paddingValues), ResponseMappingLambda(viewModel, 2), ChargersMonthYearSelected(viewModel), ChargersEventDispatcher(viewModel, OpenHistoryEvent), ChargersEventDispatcher(viewModel, CloseEvent))
        // Only two states skip the error view: NoError and NoChargersAssociatedError. For example,
        // NoChargersAssociatedError draws the pager alone, while any other error draws the pager
        // and then the error content.
        if (uiState.value.errorState != ErrorState.NoError && uiState.value.errorState != CalmeLioErrorState.NoChargersAssociatedError) {
            // The first and last callbacks are separate dispatchers of RefreshEvent, so both lead
            // to a refresh.
            ErrorStateContent(uiState.value.errorState, ChargersEventDispatcher(viewModel, RefreshEvent), ViewModelActionReference(viewModel, 23), ChargersEventDispatcher(viewModel, RefreshEvent))
        }
    }
}
