package telterex

import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import driveractions.DriverDialogDismissCallback
import app.dialog.AlertDialogContent
import app.dialog.ConfirmDialog
import app.base.AssociationDriverState

/**
 * Selects [driver] and opens the assign (mode 0) or remove (any other mode) dialog for it.
 */
internal class DriverAssignmentAction(
    private val mode: Int,
    private val viewModel: VinDriversListViewModel,
    private val driver: AssociationDriver,
) : (AssociationDriverState) -> AssociationDriverState {
    /**
     * Only mode 0 opens the assign dialog; any other value, including negatives, opens the remove
     * dialog. Both branches replace only selectedDriver and dialog.
     */
    override fun invoke(state: AssociationDriverState): AssociationDriverState = when (mode) {
        // Assign pairs request code 2 with dismiss code 8, while remove uses 3 and 9.
        0 -> state.copy(
            selectedDriver = driver,
            dialog = ConfirmDialog(
                dialogContent = AlertDialogContent.AssignDriver,
                positiveCallback = DriverRequestCallback(2, viewModel, driver),
                negativeCallback = DriverDialogDismissCallback(viewModel, 8),
            ),
        )
        else -> state.copy(
            selectedDriver = driver,
            dialog = ConfirmDialog(
                dialogContent = AlertDialogContent.RemoveDriver,
                positiveCallback = DriverRequestCallback(3, viewModel, driver),
                negativeCallback = DriverDialogDismissCallback(viewModel, 9),
            ),
        )
    }
}
