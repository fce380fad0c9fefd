/*
 * Holds the export screen's state: loading and success-overlay flags, an error state, a year and a
 * month-year pair.
 */
package app.export.actions

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import java.time.Month
import ui.UiState

public data class LogbookExportScreenUiState(
    val isLoading: Boolean,
    val showSuccessOverlay: Boolean,
    val errorState: ErrorState,
    val selectedYear: Int,
    val selectedMonthYear: Pair<Month, Int>
) : UiState
