package app.base

import app.prefs.DialogState
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs

/**
 * Screen state of the drivers that can be assigned to a vehicle: the list, the driver picked in
 * it, the driver the screen was opened for, the open dialog and the error shown.
 */
data class AssociationDriverState(
    val isLoading: Boolean,
    val driverList: List<AssociationDriver>,
    val selectedDriver: AssociationDriver?,
    val clickedDriver: AssociationDriverArgs?,
    val dialogState: DialogState,
    val errorState: ErrorState
)
