/*
 * Acts as a state transform: it returns a copy of the given state with the selected driver and the
 * dialog replaced, and other fields kept. Both dialog callbacks are bound to the same view model,
 * and the confirm callback also holds the driver.
 */
package telterex

import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import app.driver.VinDriversActionLambda as DriverDialogDismissCallback
import app.dialog.AlertDialogContent
import app.dialog.Dialog as ConfirmDialog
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
     * Only mode 0 is matched exactly, so 1, 2 or a negative mode all reach the remove branch.
     */
    override fun invoke(state: AssociationDriverState): AssociationDriverState = when (mode) {
        // Assign uses confirm code 2 and dismiss code 8, and removal uses 3 and 9.
        0 -> state.copy(
            selectedDriver = driver,
            dialogState = ConfirmDialog(
                dialogInfo = AlertDialogContent.AssignDriver,
                onConfirmClicked = DriverRequestCallback(2, viewModel, driver),
                onDismissClicked = DriverDialogDismissCallback(viewModel, 8),
            ),
        )
        else -> state.copy(
            selectedDriver = driver,
            dialogState = ConfirmDialog(
                dialogInfo = AlertDialogContent.RemoveDriver,
                onConfirmClicked = DriverRequestCallback(3, viewModel, driver),
                onDismissClicked = DriverDialogDismissCallback(viewModel, 9),
            ),
        )
    }
}
