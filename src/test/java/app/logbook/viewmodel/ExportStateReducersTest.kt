package app.logbook.viewmodel

import app.export.actions.LogbookExportScreenUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import java.time.Month
import org.junit.Assert.assertEquals
import org.junit.Test

class ExportStateReducersTest {
    private val failed = LogbookExportScreenUiState(
        isLoading = false,
        showSuccessOverlay = false,
        errorState = ErrorState.ConnectivityError,
        selectedYear = 2024,
        selectedMonthYear = Month.MAY to 2024,
    )

    @Test
    fun retryLoadsWithoutTheErrorThenSuccessShowsTheOverlayAndIdleHidesIt() {
        val retrying = ErrorClearReducer(failed)
        assertEquals(failed.copy(isLoading = true, errorState = ErrorState.NoError), retrying)

        val exported = SuccessStateReducer(retrying)
        assertEquals(retrying.copy(isLoading = false, showSuccessOverlay = true), exported)

        assertEquals(exported.copy(showSuccessOverlay = false), IdleStateReducer(exported))
        // Idle also clears an error but keeps a running load as it is.
        assertEquals(
            failed.copy(isLoading = true, errorState = ErrorState.NoError),
            IdleStateReducer(failed.copy(isLoading = true, showSuccessOverlay = true)),
        )
    }
}
