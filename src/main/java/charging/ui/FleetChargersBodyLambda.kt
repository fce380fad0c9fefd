package charging.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.checklist.ui2.ViewModelActionReference
import app.errorui.ErrorStateContent
import app.mapping.ResponseMappingLambda
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CalmeLioErrorState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Composes the chargers pager and, only for some error states, an error overlay, using the padding
 * handed in by the surrounding scaffold.
 */
public class FleetChargersBodyLambda public constructor(public val viewModel: FleetChargersViewModel, public val uiState: State<FleetChargersUiState>) : Function3<PaddingValues, Composer, Int, Unit> {
    public override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the caller passes no change bits for paddingValues (changed and 0xe is 0), the
        // composer is asked instead: 4 marks it changed, 2 unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skipping happens only when the padding is known unchanged and the composer allows it;
        // otherwise everything below runs again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ChargersPager(uiState.value, Modifier.padding(paddingValues), ResponseMappingLambda(viewModel, 2), ChargersCallbacks(viewModel, 1), ChargersEventDispatcher(viewModel, 2), ChargersEventDispatcher(viewModel, 3), composer, 8)
            // NoError and NoChargersAssociatedError never get the overlay. It is emitted after the
            // pager, so reordering these calls changes which is composed last.
            if (uiState.value.errorState != ErrorState.NoError && uiState.value.errorState != CalmeLioErrorState.NoChargersAssociatedError) {
                ErrorStateContent(uiState.value.errorState, ChargersEventDispatcher(viewModel, 4), ViewModelActionReference(viewModel, 23), ChargersEventDispatcher(viewModel, 5), null, composer, 8, 16)
            }
        }
    }
}
