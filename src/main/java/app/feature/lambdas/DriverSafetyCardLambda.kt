/*
 * Routes a one-argument call to one of several view model or action methods chosen by caseIndex,
 * and describes that method to FunctionReferenceImpl. At construction the companion helpers turn
 * caseIndex into an owner class, method name and JVM signature, which are passed to the superclass
 * along with arity 1 and the bound receiver. Later, invoke casts the stored receiver and the
 * argument to the types of the same case and calls the method. Only caseIndex links the metadata
 * to the branch invoke takes, so a new case needs an entry in invoke and in each helper.
 */
package app.feature.lambdas

import app.resources.StringResources
import app.vehicle.actions.RemoteControlSheetActions
import app.vehicle.actions.VehicleDetailsActions
import app.vehiclelocation.state.SingleLocationEvent
import app.map.vehiclelocation.VehicleAction
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import connectivity.error.ConnectivityErrorBase
import issues.ui.EvmeTecUiEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; owner, name and signature depend on the case, case 0 uses the default entry.
class DriverSafetyCardLambda(receiver: Any, val caseIndex: Int) : FunctionReferenceImpl(
    1,
    receiver,
    ownerOf(caseIndex),
    nameOf(caseIndex),
    signatureOf(caseIndex),
    0
), Function1<Any?, Any?> {
    /**
     * Returns what the chosen method returns: Unit for the handlers and a String for case 11. A
     * receiver or argument of another type, or a null argument, makes the cast throw.
     */
    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            0 -> { (receiver as MultipleVehicleLocationViewModel).onEvent(param as VehicleAction) }
            1 -> {
            // Case 1 stores the summary on the view model first, so issueSummary already holds the
            // clicked item when confirmResolveIssue runs; the branch then yields Unit.
            val issueSummary: IssueSummary = param as IssueSummary
            val evmeTecViewModel: EvmeTecViewModel = receiver as EvmeTecViewModel
            evmeTecViewModel.issueSummary = issueSummary

            evmeTecViewModel.confirmResolveIssue(issueSummary)
            Unit
            }
            2 -> { (receiver as EvmeTecViewModel).onEditIssueClicked(param as IssueSummary) }
            3 -> { (receiver as EvmeTecViewModel).onEvent(param as EvmeTecUiEvent) }
            // Indices 4 and 8 make the same call, as do 12, 14 and 16, and as do 13, 15 and 17;
            // within each group the cases differ only in index.
            4 -> { (receiver as VehicleDetailsActions).onShowFteInfo(param as Boolean) }
            5 -> { (receiver as ManagerBrowseVehiclesViewModel).vehicleListItemClicked(param as Vehicle) }
            6 -> { (receiver as ManagerMiteNexViewModel).onSearchTextChanged(param as String) }
            7 -> { (receiver as ManagerMiteNexViewModel).vehicleListItemClicked(param as Vehicle) }
            8 -> { (receiver as VehicleDetailsActions).onShowFteInfo(param as Boolean) }
            9 -> { (receiver as UnitsViewModel).onPressureRadioGroupCheckedChanged(param as PressureUnit) }
            10 -> { (receiver as UnitsViewModel).onDistanceRadioGroupCheckedChanged(param as DistanceUnit) }
            11 -> {
            val distanceUnit: DistanceUnit = param as DistanceUnit
            val notificationSettingsViewModel: NotificationSettingsViewModel = receiver as NotificationSettingsViewModel

            // Case 11 computes a label instead of dispatching an event, and reaches the string
            // provider through the low range validator. For example, DistanceUnit.KM yields the
            // kilometres string, and every other unit yields the miles string.
            val lowRangeTextFieldValidator = notificationSettingsViewModel.lowRangeTextFieldValidator
            val resourceProvider = lowRangeTextFieldValidator.stringProvider
            // Label follows the selected distance unit
            if (distanceUnit == DistanceUnit.KM) resourceProvider.getString(StringResources.kilometres) else resourceProvider.getString(StringResources.miles)
            }
            12 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedBegin(param as RemoteControl) }
            13 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedFinished(param as RemoteControl) }
            14 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedBegin(param as RemoteControl) }
            15 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedFinished(param as RemoteControl) }
            16 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedBegin(param as RemoteControl) }
            17 -> { (receiver as RemoteControlSheetActions).onRemoteButtonLongPressedFinished(param as RemoteControl) }
            18 -> { (receiver as SingleVehicleLocationViewModel).onEvent(param as SingleLocationEvent) }
            // Index 19, index 20 and any index not matched above all call SplashViewModel.onEvent.
            19 -> { (receiver as SplashViewModel).onEvent(param as ConnectivityErrorBase) }
            else -> { (receiver as SplashViewModel).onEvent(param as ConnectivityErrorBase) }
        }
    }

    /**
     * The helpers sit in the companion because they run as superclass constructor arguments,
     * before the instance exists; invoke never reads their results.
     */
    companion object {
        /**
         * Index 0 and any index not listed report MultipleVehicleLocationViewModel, which is the
         * receiver type of case 0.
         */
        private fun ownerOf(caseIndex: Int): Class<*> = when (caseIndex) {
            1, 2, 3 -> EvmeTecViewModel::class.java
            4, 8 -> VehicleDetailsActions::class.java
            5 -> ManagerBrowseVehiclesViewModel::class.java
            6, 7 -> ManagerMiteNexViewModel::class.java
            9, 10 -> UnitsViewModel::class.java
            11 -> NotificationSettingsViewModel::class.java
            12, 13, 14, 15, 16, 17 -> RemoteControlSheetActions::class.java
            18 -> SingleVehicleLocationViewModel::class.java
            19, 20 -> SplashViewModel::class.java
            else -> MultipleVehicleLocationViewModel::class.java
        }

        /**
         * Cases 0, 3, 18, 19 and 20, plus unlisted indices, report onEvent. For case 1 the
         * reported name is onResolveIssueClicked, while invoke sets issueSummary and calls
         * confirmResolveIssue itself. For case 11 the reported getTextFieldLabel is carried out
         * inline in invoke.
         */
        private fun nameOf(caseIndex: Int): String = when (caseIndex) {
            1 -> "onResolveIssueClicked"
            2 -> "onEditIssueClicked"
            4, 8 -> "onShowFteInfo"
            5, 7 -> "vehicleListItemClicked"
            6 -> "onSearchTextChanged"
            9 -> "onPressureRadioGroupCheckedChanged"
            10 -> "onDistanceRadioGroupCheckedChanged"
            11 -> "getTextFieldLabel"
            12, 14, 16 -> "onRemoteButtonLongPressedBegin"
            13, 15, 17 -> "onRemoteButtonLongPressedFinished"
            else -> "onEvent"
        }

        /**
         * Signatures are JVM descriptors: Z is boolean, V is void and L...; names a class, so case
         * 11 ends in Ljava/lang/String; because it returns a label. The shared onEvent entry
         * declares a UiEvent parameter for every case that falls to it.
         */
        private fun signatureOf(caseIndex: Int): String = when (caseIndex) {
            1 -> "onResolveIssueClicked(Lcom/melbevan/weldevex/feature/checklist/base/viewmodel/model/IssueSummary;)V"
            2 -> "onEditIssueClicked(Lcom/melbevan/weldevex/feature/checklist/base/viewmodel/model/IssueSummary;)V"
            4, 8 -> "onShowFteInfo(Z)V"
            5, 7 -> "vehicleListItemClicked(Lcom/melbevan/weldevex/lib/model/vehicle/Vehicle;)V"
            6 -> "onSearchTextChanged(Ljava/lang/String;)V"
            9 -> "onPressureRadioGroupCheckedChanged(Lcom/melbevan/weldevex/lib/model/usersettings/PressureUnit;)V"
            10 -> "onDistanceRadioGroupCheckedChanged(Lcom/melbevan/weldevex/lib/model/usersettings/DistanceUnit;)V"
            11 -> "getTextFieldLabel(Lcom/melbevan/weldevex/lib/model/usersettings/DistanceUnit;)Ljava/lang/String;"
            12, 14, 16 -> "onRemoteButtonLongPressedBegin(Lcom/melbevan/weldevex/feature/vehicle/remote/commands/model/RemoteControl;)V"
            13, 15, 17 -> "onRemoteButtonLongPressedFinished(Lcom/melbevan/weldevex/feature/vehicle/remote/commands/model/RemoteControl;)V"
            else -> "onEvent(Lcom/melbevan/weldevex/feature/base/viewmodels/state/UiEvent;)V"
        }
    }
}
