package app.logbook.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.navigation5.AppNavigator
import app.navigation5.LogbookDetailsAddressFinderDestination
import app.util.AppUtils.buildRoute
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The logbook address finder, opened through the app's navigator as the trip edit screen opens it:
 * a typed search goes through the app component's geocoder to the HERE stand-in, which finds
 * nothing, and the screen says so instead of showing its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookAddressFinderRouteTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aSearchThatFindsNothingShowsNoMatches() {
        val component = prepareComposeStart(RuntimeEnvironment.getApplication())
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        (component.appNavigator.get() as AppNavigator).navigateTo(buildRoute(LogbookDetailsAddressFinderDestination.route, "" to "T1"))
        settle()
        val nodes = { composeRoot(controller.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Main Street"))
        settle()

        val texts = nodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        // The no-match message, not the error's "Search error" with its "Try again".
        assertEquals(listOf("Location not found", "Couldnt find location desc"), texts)
        controller.pause().stop().destroy()
    }
}
