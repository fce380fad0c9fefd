/*
 * Renders one of thirty composables, chosen by an integer index, from a single untyped argument,
 * through an object that is itself a (Composer, Int) -> Unit. invoke ignores the flags it is
 * handed and rebuilds them from the stored changed value. It then passes them with the composer to
 * a body lambda through composeContent. The body casts argument to the type the chosen branch
 * needs, so argument and index must be paired correctly when an instance is built. The file-level
 * suppression lets this code call updateChangedFlags, which Kotlin visibility would otherwise
 * block here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animationutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.vinfilter.DriverMiteNexRoute
import app.ui.vinfilter.VehicleSearchRoute
import settings.SettingsScreen
import app.listitem.ListItemControlCheckbox as ListItemControl
import app.listitem.ListItemControlCheckboxData
import app.listitem.ListItemControlSwitch
import app.listitem.ListItemControlSwitchData
import app.listitem.ListItemControlTextField
import app.listitem.ListItemControlTextFieldData
import app.listitem.ListMessageCard
import app.listitem.ListMessageUiState
import app.debugsettings.ui.DebugSettingsRoute
import app.shimmer.ComposableHost.Content as ComposableHost
import evtalia.ui.EvtaLiaScreen
import evtalia.ui.MessageDetailsContent
import evtalia.ui.MessageDetailsScreen
import app.privacy.PrivacyModeScreen
import charging.ui.FleetChargersScreen
import charging.ui.CylaTiaScreen
import app.lights.VehicleHealthHalo
import app.lights.VehicleHealthHaloData
import app.lights.RangeItem
import app.lights.VehicleOdometerData
import app.ui.card.VinLocationScreen
import privacysettings.ui.PrivacySettingsRoute
import app.feature.lambdas.HeaderItemRow
import app.feature.lambdas.MultipleVehicleLocationScreen
import app.issues.compose.evmeTecScreen
import app.errors.mapping2.TermsPrivacyComposables.termsPrivacyScreen
import mitenex.ui.ManagerBrowseVehiclesRoute
import mitenex.ui.MiteNexScreen
import app.preview.states.VehicleLocationCard
import app.compose3.LogbookAddressFinderScreen
import app.units.ui.UnitsScreen
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData

// Restart lambda: re-runs the composable selected by [index] with [argument] when its scope recomposes.
class ScreenContentLambda(
    val argument: Any,
    val changed: Int,
    val index: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming flag value is discarded, so every run uses flags derived from the changed value
     * captured at construction, whatever the caller passes.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // Setting the lowest bit marks the call as forced, so the body runs again rather than
        // skipping on unchanged inputs. For example, a stored changed of 0 becomes 1 and 6 becomes
        // 7 before updateChangedFlags adjusts the rest.
        val flags = updateChangedFlags(changed or 1)
        // The when block is a composable lambda, but invoke is not composable, so composeContent
        // calls it directly with the composer and flags.
        composeContent(composer, flags) {
        // Each branch uses a hard cast, so an argument of the wrong type for its index throws
        // ClassCastException only when this lambda runs, not when it is built.
        when (index) {
            // Index 0 renders RoundedButtonBox from this package with a ButtonDimens argument.
            0-> RoundedButtonBox(argument as ButtonDimens)
            1-> RemoteButtons(argument as RemoteButtonsUiData)
            2-> DriverMiteNexRoute(argument as DriverMiteNexViewModel)
            3-> VehicleSearchRoute(argument as DriverVehicleSearchViewModel)

            4-> SettingsScreen(model = argument as SettingsViewModel)
            // ListItemControl is the import alias for ListItemControlCheckbox, so index 5 renders
            // the checkbox row.
            5-> ListItemControl(args = argument as ListItemControlCheckboxData)
            6 -> ListItemControlSwitch(args = argument as ListItemControlSwitchData)
            7 -> ListItemControlTextField(args = argument as ListItemControlTextFieldData)
            8 -> ListMessageCard(data = argument as ListMessageUiState)

            9 -> DebugSettingsRoute(model = argument as DebugSettingsViewModel)
            // ComposableHost is the import alias for the Content member of
            // app.shimmer.ComposableHost, and the argument here is itself a composable taking one
            // nullable value.
            10 -> ComposableHost(composableContent = argument as @Composable (Any?) -> Unit)
            11 -> EvtaLiaScreen.Route(viewModel = argument as EvtaLiaViewModel)
            12 -> MessageDetailsScreen(model = argument as MessageDetailsMapViewModel)
            13 -> MessageDetailsContent(viewModel = argument as MessageDetailsViewModel)
            14 -> PrivacyModeScreen(argument as DriverPrivacyModeViewModel)
            15 -> FleetChargersScreen(argument as FleetChargersViewModel)
            16 -> CylaTiaScreen(argument as DriverCylaTiaViewModel)
            17 -> VehicleHealthHalo(args = argument as VehicleHealthHaloData)
            18 -> RangeItem(data = argument as VehicleOdometerData)
            19 -> VinLocationScreen(viewModel = argument as VinLocationViewModel)
            20 -> PrivacySettingsRoute(viewModel = argument as PrivacySettingsViewModel)
            21 -> HeaderItemRow(item = argument as HeaderItem)
            22 -> MultipleVehicleLocationScreen(viewModel = argument as MultipleVehicleLocationViewModel)

            23 -> evmeTecScreen(model = argument as EvmeTecViewModel)
            24 -> termsPrivacyScreen(viewModel = argument as TermsPrivacyViewModel)
            25 -> ManagerBrowseVehiclesRoute(setupViewModel = argument as ManagerBrowseVehiclesViewModel)
            26 -> MiteNexScreen(viewModel = argument as ManagerMiteNexViewModel)
            27 -> VehicleLocationCard(content = argument as VehicleLocationCardContent)
            // Index 28 is the last explicit case. Any other index, including negatives or numbers
            // above 29, renders UnitsScreen, and that path fails on the cast unless the argument
            // is a UnitsViewModel.
            28 -> LogbookAddressFinderScreen(model = argument as LogbookAddressFinderViewModel)
            else -> UnitsScreen(model = argument as UnitsViewModel)
        }
        }
    }

    /**
     * A composable lambda with no parameters takes the Composer and a changed int at runtime, so
     * this unchecked cast lets it run with the flags built in invoke. If that calling shape did
     * not hold, the invoke call would fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
