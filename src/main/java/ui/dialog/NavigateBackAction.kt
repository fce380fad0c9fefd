package ui.dialog

/**
 * Returns to the previous screen.
 */
object NavigateBackAction : LogbookDialogAction()
