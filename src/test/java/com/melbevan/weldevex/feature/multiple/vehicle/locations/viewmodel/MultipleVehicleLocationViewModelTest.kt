package com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import app.mapping.ResponseMappingLambda
import app.navigation5.AppNavigator
import app.ui.shownWindows
import com.google.firebase.FirebaseApp
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import java.security.Security
import navigation.HeaderRenderLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The all-vehicles map's view model, on its route through the app's component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class MultipleVehicleLocationViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
    }

    /** Starts the app; each call of the answer opens the map's route anew and hands back its view model. */
    private fun start(): () -> MultipleVehicleLocationViewModel {
        val application = RuntimeEnvironment.getApplication()
        val component = prepareComposeStart(application)
        // The map's clustering tap reports to the app's analytics tracker, whose client sends
        // nothing while analytics is not enabled.
        component.analyticsProvider.setCached(
            AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), component.provideAnalyticsSettings()),
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return {
            (component.appNavigator.get() as AppNavigator).navigateTo(HeaderRenderLambda.route)
            settle()
            ViewModelProvider(composedNavController(activity).currentBackStackEntry!!)[MultipleVehicleLocationViewModel::class.java]
        }
    }

    /** The all-vehicles map with one van, which the search list's pick selects, as the map hands it on. */
    private fun vanPicked(): MultipleVehicleLocationViewModel {
        val viewModel = start()()
        val van = LocationInfo("Van 2", Location(51.5, -0.12, null), GdprType.ALL_DATA_ON, MovementStatus.MOVING, null, "VIN2", "Dana")
        viewModel.handleNewLocationDetails(LocationDetails(listOf(van), null))
        ResponseMappingLambda(viewModel, 26)(van)
        settle()
        return viewModel
    }

    @Test
    fun pickingAVehicleSelectsItsMarkerAndShowsItsCard() {
        val viewModel = vanPicked()

        val state = viewModel.state.value
        assertEquals("VIN2", (state.selectedMapMarkerState as SelectedMapMarkerState.MarkerSelected).selectedMarker?.metadata)
        assertEquals(listOf("Van 2", "Dana"), listOf(state.cardContent.vehicleModel, state.cardContent.driver))
        // The component's geocoder reaches the HERE stand-in, which finds no address: the card
        // shows the coordinates.
        assertEquals("51.5, -0.12", state.cardContent.address)
    }

    @Test
    fun swipingTheCardAwayClearsTheSelectionOnceItSettles() {
        val viewModel = vanPicked()

        // The selected vehicle's card, dragged down past half its swipe and held there.
        val root = shownWindows().firstNotNullOf { composeRoot(it) }
        val card = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "MAP_CARD_TEST_TAG" }.boundsInRoot
        val x = card.center.x
        val y = card.center.y
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Float, time: Long) = (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down + time, action, x, at, 0))
        touch(MotionEvent.ACTION_DOWN, y, 0)
        for (step in 1..6) touch(MotionEvent.ACTION_MOVE, y + 20f * step, 50L * step)
        settle()
        assertTrue(viewModel.state.value.selectedMapMarkerState is SelectedMapMarkerState.MarkerSelected)

        // Let go: the card settles at the end of its swipe and the selection is cleared.
        touch(MotionEvent.ACTION_UP, y + 120f, 350)
        settle()
        assertEquals(SelectedMapMarkerState.NoMarkerSelected, viewModel.state.value.selectedMapMarkerState)
    }

    @Test
    fun theClusteringChoiceOutlivesTheViewModel() {
        val openMap = start()
        val first = openMap()
        first.onEvent(MultipleVehicleLocationEvent.OnClusteringToggled)
        settle()
        val second = openMap()
        assertNotSame(first, second)
        assertFalse(second.state.value.isClusteringEnabled)
    }
}
