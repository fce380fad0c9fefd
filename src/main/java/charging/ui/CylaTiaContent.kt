/*
 * Chooses what the home charger scaffold body shows from the current errorState, checked in order.
 * The no-chargers case gets a fixed message screen, and any other value that is not NoError gets
 * the generic error view wired to view-model callbacks. Only NoError shows the charger content,
 * with the scaffold padding applied. The callbacks are small adapter objects bound to the view
 * model and a branch number, and they are created anew on each recomposition.
 */
package charging.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.resources.AppResources
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CalmeLioErrorState
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables
import ui.message.MessageScreen
import app.checklist.ui2.ViewModelActionReference
import charging.ui.ChargerEventLambda as ConfigCheckedHandler
import charging.ui.CylaTiaContent as CalmeLioContent

/**
 * Scaffold body of the home charger screen: a no-charger message, an error state or the charger content.
 */
@Composable
internal fun CylaTiaContent(
    viewModel: DriverCylaTiaViewModel,
    uiState: State<CylaTiaUiState>,
    paddingValues: PaddingValues
) {
    when {
        // This check must stay before the generic one, because NoChargersAssociatedError is not
        // NoError and would otherwise reach the generic error view.
        uiState.value.errorState == CalmeLioErrorState.NoChargersAssociatedError -> {
            // Only the icon, title and body resources are passed; the other five arguments are
            // null.
            MessageScreen.showMessage(
                AppResources.Drawables.ic_charging_station,
                null,
                AppResources.StringResources.no_charger,
                AppResources.StringResources.no_charger_associated_FM,
                null,
                null,
                null,
                null
            )
        }

        uiState.value.errorState != ErrorState.NoError -> {
            ErrorStateComposables.showErrorState(
                uiState.value.errorState,
                ConfigCheckedHandler(viewModel, 2),
                ViewModelActionReference(viewModel, 24),
                ConfigCheckedHandler(viewModel, 3)
            )
        }

        else -> {
            // CalmeLioContent is an import alias of this same function name, so the call resolves
            // to the overload taking state, a modifier and three callbacks. The first callback is
            // the branch 1 adapter, which turns a month and day into a DateSelectedEvent.
            CalmeLioContent(
                uiState.value,
                Modifier.padding(paddingValues),
                CylaTiaActionLambda(viewModel, 1),
                ConfigCheckedHandler(viewModel, 4),
                ConfigCheckedHandler(viewModel, 5)
            )
        }
    }
}
