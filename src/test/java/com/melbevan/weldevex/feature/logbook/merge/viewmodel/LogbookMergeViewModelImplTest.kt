package com.melbevan.weldevex.feature.logbook.merge.viewmodel

import android.os.Looper
import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import com.melbevan.weldevex.feature.logbook.merge.data.model.EntryApiRequest
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesApiResponse
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesData
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.Logbook
import com.melbevan.weldevex.lib.model.logbook.LogbookData
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.logbook.Trip
import dispatchers.CoroutineDispatchers
import errordialog.ErrorDialogImpl
import handlers.ApiErrorHandlerImpl
import handlers.LoadingHandlerImpl
import logbookstate.LogbookStateHolderImpl
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.LogbookRepositoryImpl
import resources.ResourceProvider
import retrofit2.Response
import snackbar.SnackbarHandlerImpl
import java.util.Collections

/** Picking two neighbouring trips on the merge screen and merging sends them in one request. */
@RunWith(RobolectricTestRunner::class)
class LogbookMergeViewModelImplTest {

    private fun trip(id: String) = Trip(id, "VIN1", "d1", "DONE", null, null, null, null, null,
        Point(null, "A", 1.0, "10:00"), Point(null, "B", 2.0, "10:30"), null, null, 3, true)

    private fun entry(id: Long, tripId: String) =
        Entry(id, null, true, null, null, listOf(trip(tripId)), emptyList(), DistanceUnit.KM)

    @Test
    fun twoPickedTripsGoToTheApiAsOneMergeRequest() {
        val sent = Collections.synchronizedList(mutableListOf<MergeEntriesData>())
        val api = object : LogbookMergeApi {
            override suspend fun mergeEntries(mergeEntriesData: MergeEntriesData): Response<MergeEntriesApiResponse> {
                sent += mergeEntriesData
                return Response.error(500, "".toResponseBody(null))
            }
        }
        val repository = LogbookRepositoryImpl(api)
        val first = entry(1, "11")
        val second = entry(2, "12")
        repository.cache.logbook = Logbook(null, emptyList(), LogbookData(null, DistanceUnit.KM, listOf(first, second, entry(3, "13"))))
        // Joined as the app's view-model switch 85 joins them.
        val viewModel = LogbookMergeViewModelImpl(CoroutineDispatchers(), ApiErrorHandlerImpl(), SnackbarHandlerImpl(), LoadingHandlerImpl(),
            repository, LogbookStateHolderImpl(), ResourceProvider(RuntimeEnvironment.getApplication()), ErrorDialogImpl())

        viewModel.toggleEntrySelection(first)
        viewModel.toggleEntrySelection(second)
        assertEquals(true, viewModel.selectionEnabled.value)
        viewModel.mergeEntries()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sent.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        assertEquals(listOf(MergeEntriesData(listOf(EntryApiRequest(1, listOf(11)), EntryApiRequest(2, listOf(12))))), sent)
    }
}
