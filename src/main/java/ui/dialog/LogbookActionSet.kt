package ui.dialog

/**
 * A confirmation dialog shown on the logbook trip details screen with its two button actions.
 */
data class LogbookActionSet(
    val dialog: DrivingStatus,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
)
