package category

import app.navigation3.StandaloneIssueListItem
import app.navigation3.StandaloneIssueUiState
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test

class StandaloneIssueStateReducersTest {

    private val categories = listOf(
        StandaloneIssueListItem("Brakes", "Brakes"),
        StandaloneIssueListItem("Lights", "Lights")
    )

    @Test
    fun retryAfterAFailedLoadClearsTheErrorAndShowsLoadingOverTheSameCategories() {
        val failed = StandaloneIssueUiState(
            categories,
            false,
            ErrorState.NetworkError(ApiErrorCode.APP_DISABLED_FOR_FLEET)
        )

        val retrying = LoadingStateReducer.LOADING(ClearErrorStateReducer.CLEAR_ERROR(failed))

        assertEquals(StandaloneIssueUiState(categories, true, ErrorState.NoError), retrying)
    }

    @Test
    fun loadedChecklistEndsLoading() {
        val loading = StandaloneIssueUiState(categories, true, ErrorState.NoError)

        val loaded = LoadingStateReducer.NOT_LOADING(loading)

        assertEquals(StandaloneIssueUiState(categories, false, ErrorState.NoError), loaded)
    }
}
