package logbookdialog

import androidx.lifecycle.LiveData

/**
 * View model of the logbook categorize dialog; each value on events refreshes the list and closes
 * the dialog.
 */
interface LogbookCategorizeDialogViewModel {
    val events: LiveData<Any?>
}
