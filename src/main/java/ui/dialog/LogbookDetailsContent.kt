package ui.dialog

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import uistate.UiState

/**
 * Everything the logbook trip details screen shows. A null dialog or NoDialog means no dialog is open;
 * a LogbookActionSet is the dialog shown.
 */
data class LogbookDetailsContent(
    val isLoading: Boolean,
    val trip: LogbookTrip?,
    val isCurrentCountrySupported: Boolean,
    val payload: LogbookEditPayload,
    val hasMissingInformation: Boolean,
    val dialog: UiState? = null,
    val errorState: ErrorState = ErrorState.NoError,
    val isSaving: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val canEdit: Boolean = false,
    val isBusiness: Boolean = false,
)
