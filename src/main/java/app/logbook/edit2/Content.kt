/*
 * Holds the state of the logbook trip edit screen: the trip and its original start and end steps,
 * plus loading, save, edit and validation results.
 */
package app.logbook.edit2

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

internal data class Content(
    val isLoading: Boolean,
    val trip: LogbookTrip?,
    val initialStartStep: LogbookTrip.Step?,
    val initialEndStep: LogbookTrip.Step?,
    val isSaveEnabled: Boolean,
    val isEditedTrip: Boolean,
    val errorState: ErrorState,
    val formValidationResult: FormValidationResult,
)
