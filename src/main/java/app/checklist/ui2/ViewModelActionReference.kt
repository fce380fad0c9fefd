/*
 * Turns a receiver object plus an integer routeId into a no-argument callback, so one class can
 * stand in for many click handlers. Each call casts receiver to the type its routeId expects and
 * calls one action on it; a receiver of the wrong type throws ClassCastException. Codes 0 to 28
 * are listed, and any other value falls through to MultipleVehicleLocationViewModel.logout.
 */
package app.checklist.ui2

import app.config2.FeatureFlagStore
import app.util.NavigationHelper

import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel
import com.melbevan.weldevex.feature.settings.model.Event
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import navigation.action.RetryBraleNia

class ViewModelActionReference(
    private val receiver: Any,
    val routeId: Int
) : Function0<Unit> {

    override fun invoke() {

        when (routeId) {

            // Codes 0 to 3 serve the report-issue screen, and ReportIssueScreenLambda binds 1, 2
            // and 3.
            0 -> (receiver as ReportIssueViewModel).logout()

            1 -> (receiver as ReportIssueViewModel).onDeleteIssue()

            2 -> (receiver as ReportIssueViewModel).onAttachPhotoSelected()

            3 -> (receiver as ReportIssueViewModel).onConfirmSelected()

            4 -> (receiver as DriverMiteNexViewModel).onClearClick()

            5 -> (receiver as DriverMiteNexViewModel).onBackPressed()

            6 -> (receiver as DriverMiteNexViewModel).onHowToFindVinClicked()

            7 -> (receiver as DriverMiteNexViewModel).scanVinClicked()

            // Several codes share a call: 7 and 8, 9 and 12, 10 and 16, and 21 and 22 each run the
            // same action.
            8 -> (receiver as DriverMiteNexViewModel).scanVinClicked()

            9 -> (receiver as DriverVehicleSearchViewModel).logout()

            10 -> (receiver as DriverVehicleSearchViewModel).retryFetchList()

            11 -> (receiver as DriverVehicleSearchViewModel).onEvent(RetryBraleNia.INSTANCE)

            12 -> (receiver as DriverVehicleSearchViewModel).logout()

            13 -> (receiver as DriverVehicleSearchViewModel).scanVinClicked()

            14 -> (receiver as DriverVehicleSearchViewModel).onSearchBarClicked()

            15 -> (receiver as DriverVehicleSearchViewModel).onBackPressed()

            16 -> (receiver as DriverVehicleSearchViewModel).retryFetchList()

            // This writes LogoutConfirmation into the view model's event state instead of calling
            // a method.
            17 -> (receiver as SettingsViewModel).event.value = Event.LogoutConfirmation

            // Back navigation goes through NavigationHelper with the view model's appNavigator,
            // and code 25 does the same for VinLocationViewModel.
            18 -> NavigationHelper.navigateBack((receiver as DebugSettingsViewModel).appNavigator)

            19 -> (receiver as DebugSettingsViewModel).onUpdateUrlButtonPressed()

            // Saves the feature flags through the repository first, then reloads the configs.
            20 -> {
                val vm = receiver as DebugSettingsViewModel
                vm.debugSettingsRepository.saveFeatureFlags()
                vm.loadConfigs()
            }

            21 -> (receiver as EvtaLiaViewModel).refreshScreen()

            22 -> (receiver as EvtaLiaViewModel).refreshScreen()

            23 -> (receiver as FleetChargersViewModel).logout()

            24 -> (receiver as DriverCylaTiaViewModel).logout()

            25 -> NavigationHelper.navigateBack((receiver as VinLocationViewModel).appNavigator)

            26 -> (receiver as EvtaLiaViewModel).showAllNotifications()

            27 -> (receiver as EvtaLiaViewModel).showUnreadNotifications()

            // Code 28 takes a FeatureFlagStore instead of a view model and hands it to
            // FeatureFlagStore.mergeInitialFlagsWithStorage.
            28 -> FeatureFlagStore.mergeInitialFlagsWithStorage(receiver as FeatureFlagStore)

            else -> (receiver as MultipleVehicleLocationViewModel).logout()
        }
    }
}
