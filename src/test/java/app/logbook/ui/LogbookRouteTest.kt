package app.logbook.ui

import app.ui.shownWindows
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.navigation5.AppNavigator
import app.navigation5.LogbookRoute
import app.navigation5.NavigationRoute
import app.navigation5.PopUpToDestination
import com.google.firebase.FirebaseApp
import app.logbook.LogbookStateUpdater
import app.navigation5.NavigationArgs
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import java.security.Security
import logout.LogoutEvent
import navigation.RefreshCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The logbook route, opened through the app's navigator: "Export logbook data" opens the export
 * route, a logout on the screen leads to the login, and a trip card opens that trip's details,
 * whose "Edit" opens the trip's edit route, and a German driver is offered Commute.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookRouteTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    private val component by lazy { prepareComposeStart(RuntimeEnvironment.getApplication()) }

    private val controller by lazy {
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // The export screen cannot be built here (README): its failed composition goes to the handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, _ -> }
        Robolectric.buildActivity(MainActivity::class.java).setup().also {
            settle()
            (component.appNavigator.get() as AppNavigator).navigateTo(LogbookRoute.route)
            settle()
        }
    }

    private val navController by lazy { composedNavController(controller.get()) }

    @Test
    fun exportLogbookDataOpensTheExportRoute() {
        assertEquals(LogbookRoute.route, navController.currentDestination?.route)
        // The export screen leaves at once for the vehicle health tab: the driver's settings cannot be read here.
        val opened = mutableListOf<String?>()
        navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.route }
        tap("Export logbook data")
        settle()

        assertEquals(RefreshCallback.route, opened.drop(1).firstOrNull())
        controller.pause().stop().destroy()
    }

    @Test
    fun aLogoutOnTheLogbookLeadsToTheLogin() {
        val viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[LogbookViewModel::class.java]
        // The logout's end: its use case deletes the push token, which the test's messaging
        // stand-in cannot, so the event it then posts is posted here.
        (viewModel.logoutViewModel.logoutEvent as MutableLiveData<LogoutEvent>).postValue(LogoutEvent.GoToLogin)
        settle()

        assertEquals(NavigationRoute.route, navController.currentDestination?.route)
        controller.pause().stop().destroy()
    }

    /** The texts of the Compose root under [view]. */
    private fun texts(view: View) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun tap(text: String) {
        texts(controller.get().window.decorView)
            .first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps trip t1's card; the trips reply cannot be read here (README): the loaded list is put in place. */
    private fun openTripCard() {
        val viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[LogbookViewModel::class.java]
        viewModel.tripsDataHolder.trips = listOf(LogbookTrip("t1", "d1", null, "Visit", null, null, null, null, null,
            TripCategory.NONE, 3, "1h", DistanceUnit.KM))
        LogbookStateUpdater(viewModel, 5)("t1")
        settle()
    }

    @Test
    fun aTripCardOpensThatTripsDetails() {
        openTripCard()

        assertEquals(NavigationArgs.route, navController.currentDestination?.route)
        val details = ViewModelProvider(navController.currentBackStackEntry!!)[LogbookDetailsViewModel::class.java]
        assertEquals("Visit", details.initialState?.reasonOfVisit)
        controller.pause().stop().destroy()
    }

    @Test
    fun editOnATripsDetailsOpensItsEditRoute() {
        // Trip t1 has no addresses: its missing information is what the edit screen fills.
        openTripCard()
        tap("Edit")

        assertEquals(PopUpToDestination.route, navController.currentDestination?.route)
        assertEquals("t1", navController.currentBackStackEntry?.arguments?.getString("tripId"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aGermanDriversTripTypesIncludeCommute() {
        component.provideUserProfileStore().saveUserDetails(UserDetails("c1", "Fleet", "DEU", UserRole.DRIVER, "u1"))
        openTripCard()
        tap("Select trip type")

        // The menu opens in a popup window of its own.
        assertTrue(shownWindows().filter { composeRoot(it) != null }.flatMap { texts(it) }
            .any { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Commute" } })
        controller.pause().stop().destroy()
    }
}
