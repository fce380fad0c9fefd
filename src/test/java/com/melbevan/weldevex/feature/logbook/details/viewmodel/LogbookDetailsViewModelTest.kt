package com.melbevan.weldevex.feature.logbook.details.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.core.MultiTypeHolder
import app.di.AppComponent
import app.navigation5.EventChannelHolder
import app.logbook.edit.WasNotDrivingUseCase
import app.logbook.edit3.ScreenActionHandler
import app.logbook3.LogbookTripFinder
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.NotDrivingRequest
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import com.melbevan.weldevex.lib.model.logbook.UserAddedInformation
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.main.view.MainActivityTest
import logbook.api.LogbookNotDrivingService
import logbook.api.LogbookTripService
import logbook.api.SendTripRequest
import logout.LogoutEvent
import logout.LogoutViewModel
import network.result.safeApiCallUnit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import ui.dialog.LogbookActionSet
import ui.dialog.LogbookEditPayload
import ui.dialog.TripFormChangedEvent
import ui.dialog.UpdateClassificationEvent
import ui.dialog.UpdateTripEvent
import java.security.Security

/**
 * The trip details screen sends a trip's classification, again from the error view's retry after a
 * failure, and its not-driving mark through the logbook services of the repository the app
 * component provides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookDetailsViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private fun step(address: String) =
        LogbookTrip.Step("2024-01-01", "10:00", address, 100.0, LogbookTrip.Step.Coordinates(1.0, 2.0))

    @Test
    fun aTripEditAndANotDrivingMarkAreSentThroughTheLogbookApi() {
        val application = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(application)
        val component = (application as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        // The app's repository holds the trip service where the requests read it, and the
        // not-driving service beside it.
        val provided = AppComponent.provideConfigRepository(component)
        assertTrue(provided.second is LogbookTripService && provided.third is LogbookNotDrivingService)

        val sent = mutableListOf<Any>()
        var failures = 1
        val tripService = object : LogbookTripService {
            override suspend fun updateTrip(request: UpdateTripRequest): Response<Unit> =
                if (failures-- > 0) Response.error(500, "".toResponseBody()) else Response.success(Unit).also { sent += request }
            override suspend fun updateStartEndTripInfo(request: UpdateStartEndTripInfoRequest): Response<Unit> = error("not sent here")
        }
        val notDrivingService = object : LogbookNotDrivingService {
            override suspend fun submitNotDriving(request: NotDrivingRequest): Response<Unit> = Response.success(Unit).also { sent += request }
        }
        val repository = MultiTypeHolder(null, tripService).also { it.third = notDrivingService }
        val trip = LogbookTrip("t1", "d1", null, null, null, null, null, step("Start"), step("End"),
            TripCategory.NONE, 3, "1h", DistanceUnit.KM)
        val finder = LogbookTripFinder().apply { trips = listOf(trip) }
        // Joined as the app's view-model switch 25 joins them.
        val viewModel = LogbookDetailsViewModel(
            { request -> safeApiCallUnit { SendTripRequest(repository, request)() } },
            WasNotDrivingUseCase(repository),
            { true },
            finder,
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            EventChannelHolder()
        )
        viewModel.initialise("t1")

        viewModel.onEvent(TripFormChangedEvent(LogbookEditPayload(TripCategory.BUSINESS, "Ann", "", "", "")))
        viewModel.onEvent(UpdateTripEvent("t1", "d1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The first update fails; the error view's retry sends it again.
        ScreenActionHandler(2, viewModel)("t1", "d1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UpdateTripRequest("t1", UserAddedInformation("Business", "Ann", null, null, null))), sent)
        assertEquals(TripCategory.BUSINESS, finder.trips.single().classification)

        viewModel.onEvent(UpdateClassificationEvent("t1", "d1"))
        (viewModel.state.value.content.dialog as LogbookActionSet).onConfirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotDrivingRequest("t1"), sent.last())
        // The trip marked as not driven leaves the shared list.
        assertEquals(emptyList<LogbookTrip>(), finder.trips)
    }
}
