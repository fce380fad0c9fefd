package app.dialog

/**
 * Which confirmation dialog the drivers list shows: assigning the selected driver or removing it.
 */
sealed class AlertDialogContent {
    data object AssignDriver : AlertDialogContent()
    data object RemoveDriver : AlertDialogContent()
}
