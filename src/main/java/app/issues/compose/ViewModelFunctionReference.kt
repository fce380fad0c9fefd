/*
 * Acts as a bound Kotlin function reference to one no-argument method on the target receiver, with
 * the method picked by a mode number. The constructor passes the ownerOf and nameOf results for
 * the same mode to FunctionReferenceImpl, so the reference reports a declaring class, a method
 * name and a JVM signature of that name plus "()V". invoke then casts the bound receiver to the
 * matching type and calls the method. The three mode tables must stay aligned, so a new mode needs
 * entries in invoke, ownerOf and nameOf.
 */
package app.issues.compose

import app.vehicle.actions.VehicleDetailsActions
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to a no-argument view model method, selected by [mode].
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ViewModelFunctionReference(
    target: Any?,
    @JvmField val mode: Int,
) : FunctionReferenceImpl(0, target, ownerOf(mode), nameOf(mode), nameOf(mode) + "()V", 0), () -> Unit {

    /**
     * receiver is the target given to the constructor. A target of the wrong type throws
     * ClassCastException, for example mode 3 with a TermsPrivacyViewModel.
     */
    override fun invoke() {
        when (mode) {
            // Mode 0 has no case in ownerOf or nameOf, so it takes their else branches:
            // EvmeTecViewModel and logout.
            0 -> (receiver as EvmeTecViewModel).logout()
            1 -> (receiver as TermsPrivacyViewModel).logout()
            2 -> (receiver as TermsPrivacyViewModel).loadTermsPrivacy()
            3 -> (receiver as VehicleDetailsActions).onRefresh()
            4 -> (receiver as VehicleDetailsActions).onDismissLearnMore()
            5 -> (receiver as VehicleDetailsActions).onSnackbarDismissed()
            6 -> (receiver as VehicleDetailsActions).reloadScreen()
            7 -> (receiver as VehicleDetailsActions).navigateToVehicleHistory()
            8 -> (receiver as VehicleDetailsActions).logout()
            9 -> (receiver as VehicleDetailsActions).navigateBack()
            10 -> (receiver as ManagerBrowseVehiclesViewModel).onRefresh()
            11 -> (receiver as ManagerBrowseVehiclesViewModel).onAddVehicleClicked()
            12 -> (receiver as ManagerBrowseVehiclesViewModel).navigateToSearchView()
            13 -> (receiver as ManagerBrowseVehiclesViewModel).scanVinClicked()
            14 -> (receiver as ManagerBrowseVehiclesViewModel).triggerLogout()
            15 -> (receiver as ManagerBrowseVehiclesViewModel).logout()
            16 -> (receiver as ManagerBrowseVehiclesViewModel).onAddVehicleClicked()
            17 -> (receiver as ManagerBrowseVehiclesViewModel).loadAndRefresh()
            18 -> (receiver as ManagerBrowseVehiclesViewModel).logout()
            19 -> (receiver as ManagerBrowseVehiclesViewModel).logoutDismissed()
            20 -> (receiver as ManagerMiteNexViewModel).onClearClick()
            21 -> (receiver as ManagerMiteNexViewModel).onBackPressed()
            22 -> (receiver as ManagerMiteNexViewModel).showFindMyVin()
            23 -> (receiver as ManagerMiteNexViewModel).scanVinClicked()
            // Modes 24 to 28 are separate modes that call the same VehicleDetailsActions methods
            // as modes 3, 5, 6, 9 and 8.
            24 -> (receiver as VehicleDetailsActions).onRefresh()
            25 -> (receiver as VehicleDetailsActions).onSnackbarDismissed()
            26 -> (receiver as VehicleDetailsActions).reloadScreen()
            27 -> (receiver as VehicleDetailsActions).navigateBack()
            28 -> (receiver as VehicleDetailsActions).logout()
            else -> (receiver as UnitsViewModel).retrieveUserSettings()
        }
    }

    /**
     * These helpers live in the companion because they are evaluated in the superclass constructor
     * arguments, where instance members cannot be used yet.
     */
    private companion object {
        // Class declaring the referenced method for each mode.
        fun ownerOf(mode: Int): Class<*> = when (mode) {
            // Mode 0 and any mode not listed here fall to EvmeTecViewModel. Mode 5, for example,
            // lies in 3..9 and maps to VehicleDetailsActions.
            1, 2 -> TermsPrivacyViewModel::class.java
            in 3..9, in 24..28 -> VehicleDetailsActions::class.java
            in 10..19 -> ManagerBrowseVehiclesViewModel::class.java
            in 20..23 -> ManagerMiteNexViewModel::class.java
            29 -> UnitsViewModel::class.java
            else -> EvmeTecViewModel::class.java
        }

        // Name of the referenced method for each mode.
        fun nameOf(mode: Int): String = when (mode) {
            // Mode 17 gives "loadAndRefresh", so the signature passed to the superclass is
            // "loadAndRefresh()V". Repeated names such as logout are told apart by the owner from
            // ownerOf.
            1 -> "logout"
            2 -> "loadTermsPrivacy"
            3 -> "onRefresh"
            4 -> "onDismissLearnMore"
            5 -> "onSnackbarDismissed"
            6 -> "reloadScreen"
            7 -> "navigateToVehicleHistory"
            8 -> "logout"
            9 -> "navigateBack"
            10 -> "onRefresh"
            11 -> "onAddVehicleClicked"
            12 -> "navigateToSearchView"
            13 -> "scanVinClicked"
            14 -> "triggerLogout"
            15 -> "logout"
            16 -> "onAddVehicleClicked"
            17 -> "loadAndRefresh"
            18 -> "logout"
            19 -> "logoutDismissed"
            20 -> "onClearClick"
            21 -> "onBackPressed"
            22 -> "showFindMyVin"
            23 -> "scanVinClicked"
            24 -> "onRefresh"
            25 -> "onSnackbarDismissed"
            26 -> "reloadScreen"
            27 -> "navigateBack"
            28 -> "logout"
            29 -> "retrieveUserSettings"
            else -> "logout"
        }
    }
}
