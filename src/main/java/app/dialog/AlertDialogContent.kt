package app.dialog

import app.resources.StringResources

/**
 * Which confirmation dialog the drivers list shows: assigning the selected driver or removing it,
 * with the dialog's texts as string resource ids.
 */
sealed class AlertDialogContent(
    val title: Int?,
    val message: Int?,
    val confirmButtonText: Int,
    val dismissButtonText: Int?,
) {
    data object AssignDriver : AlertDialogContent(
        StringResources.assign_new_driver,
        StringResources.assign_new_driver_question,
        StringResources.yes_assign,
        StringResources.cancel,
    )
    data object RemoveDriver : AlertDialogContent(
        StringResources.are_you_sure_you_want_to_unassign,
        StringResources.are_you_sure_you_want_to_unassign_desc,
        StringResources.yes_unassign,
        StringResources.cancel,
    )
}
