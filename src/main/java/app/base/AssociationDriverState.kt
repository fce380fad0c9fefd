package app.base

import app.dialog.NoDialog
import app.prefs.DialogState
import app.state.DriversViewState
import app.state.UiState
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs

/**
 * Screen state of the drivers that can be assigned to a vehicle: the list, the driver picked in
 * it, the driver the screen was opened for, the open dialog, the error shown and where an
 * assignment or removal stands.
 */
data class AssociationDriverState(
    val isLoading: Boolean,
    val driverList: List<AssociationDriver>,
    val selectedDriver: AssociationDriver?,
    val clickedDriver: AssociationDriverArgs?,
    val dialogState: DialogState,
    val errorState: ErrorState,
    val driversState: DriversViewState = DriversViewState.INITIAL,
) : UiState {

    /** The driver the screen was opened for, under the name the drivers screen reads it by. */
    val currentDriver: AssociationDriverArgs?
        get() = clickedDriver

    /** The drivers that can be assigned, under the name the drivers screen reads them by. */
    val drivers: List<AssociationDriver>
        get() = driverList

    /** A state that shows no dialog, with [driversState] telling where an assignment stands. */
    constructor(
        isLoading: Boolean,
        driverList: List<AssociationDriver>,
        selectedDriver: AssociationDriver?,
        clickedDriver: AssociationDriverArgs?,
        driversState: DriversViewState,
        errorState: ErrorState,
    ) : this(isLoading, driverList, selectedDriver, clickedDriver, NoDialog.instance, errorState, driversState)
}
