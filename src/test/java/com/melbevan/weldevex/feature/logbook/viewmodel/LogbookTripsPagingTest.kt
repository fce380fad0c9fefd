package com.melbevan.weldevex.feature.logbook.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.classification.ClassificationType
import app.classification.ClassifiedClassification
import app.classification.UncategorisedClassification
import app.di.AppComponent
import app.navigation5.EventChannelHolder
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import app.logbook.Trip
import kotlinx.coroutines.CompletableDeferred
import com.melbevan.weldevex.main.view.MainActivityTest
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Security

/**
 * The Compose logbook list loads the first page of its tab and then, through its paging loader,
 * the page after it, appended to the trips shown, until the server gives no next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookTripsPagingTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private fun trip(id: String) = LogbookTrip(id, "d1", null, null, null, null, null,
        LogbookTrip.Step("2024-01-01", "10:00", "A", 1.0, LogbookTrip.Step.Coordinates(1.0, 2.0)), null,
        TripCategory.NONE, 3, "1h", DistanceUnit.KM)

    /** The logbook list's view model over the app component's preferences, loading its pages with [getTrips]. */
    private fun logbookViewModel(getTrips: suspend (String?, ClassificationType) -> ResultType<Pair<List<Trip>, String?>>): LogbookViewModel {
        val application = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(application)
        val component = (application as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        return LogbookViewModel(
            component.providePreferenceDataStoreRepository(),
            getTrips,
            { true },
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            EventChannelHolder()
        )
    }

    @Test
    fun theNextPageIsRequestedWithTheCursorOfTheLastAndAppended() {
        val requested = mutableListOf<Pair<String?, ClassificationType>>()
        // The server's pages: the first names "p2" as the next, the second names none.
        val pages = mapOf<String?, Pair<List<LogbookTrip>, String?>>(null to (listOf(trip("t1")) to "p2"), "p2" to (listOf(trip("t2")) to null))
        val viewModel = logbookViewModel { page, tab -> requested += page to tab; ResultType.Success(pages.getValue(page)) }

        viewModel.fetchTrips(UncategorisedClassification.UNCATEGORISED)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.loadNextPage()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Pair<String?, ClassificationType>>(null to UncategorisedClassification.UNCATEGORISED,
            "p2" to UncategorisedClassification.UNCATEGORISED), requested)
        val content = viewModel.state.value.content
        assertEquals(listOf("t1", "t2"), content.trips.values.flatten().map { it.id })
        assertEquals(true, content.isEndReached)
        assertEquals(false, viewModel.state.value.isLoadingMore)
    }

    @Test
    fun theLateFirstPageOfTheTabLeftDoesNotReplaceTheTabChosenAfter() {
        // The uncategorised tab's page comes only after the classified tab's has been shown.
        val late = CompletableDeferred<ResultType<Pair<List<Trip>, String?>>>()
        val viewModel = logbookViewModel { _, tab -> if (tab == ClassifiedClassification) ResultType.Success(listOf<Trip>(trip("c1")) to null) else late.await() }

        viewModel.fetchTrips(UncategorisedClassification.UNCATEGORISED)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.fetchTrips(ClassifiedClassification)
        shadowOf(Looper.getMainLooper()).idle()
        late.complete(ResultType.Success(listOf<Trip>(trip("u1")) to null))
        shadowOf(Looper.getMainLooper()).idle()

        val content = viewModel.state.value.content
        assertEquals(ClassifiedClassification, content.currentTab)
        assertEquals(listOf("c1"), content.trips.values.flatten().map { it.id })
    }
}
