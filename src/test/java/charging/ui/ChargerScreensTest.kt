package charging.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.ComposableSingletons
import app.navigation5.AppNavigator
import app.navigation5.DriverCalmeLioScreen
import app.navigation5.FleetChargersScreen
import app.ui.shownTexts
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.network.response.CalmeLioEnergyDispensedResponse
import com.melbevan.weldevex.lib.network.response.Charger
import com.melbevan.weldevex.lib.network.response.HomeChargersResponse
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import java.lang.reflect.Type
import java.net.ConnectException
import java.security.Security
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import retrofit2.Converter
import retrofit2.Retrofit
import start.AppStart

/** The charger routes open, through the app's navigator, on their view models' first load. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainActivityTest.ComponentApplication::class)
class ChargerScreensTest {

    private var controller: ActivityController<MainActivity>? = null

    /** The activity goes with the test: the screens' loading animations would ask later tests' looper for frames. */
    @After
    fun removeDeviceKeyStore() {
        controller?.let { runCatching { it.pause().stop().destroy() } }
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    private val failures = mutableListOf<Throwable>()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Opens [route] on the Compose start, with the app's Retrofit as [prepare] gives it, and gives the activity's content view. */
    private fun open(route: String, prepare: (Retrofit) -> Retrofit = { it }): ViewGroup {
        val component = prepareComposeStart(RuntimeEnvironment.getApplication())
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        val retrofit = component.retrofitProvider
        retrofit.setCached(prepare(retrofit.get() as Retrofit))
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        looper.idleFor(Duration.ofSeconds(1))
        (component.appNavigator.get() as AppNavigator).navigateTo(route)
        looper.idleFor(Duration.ofSeconds(2))
        return activity.findViewById<ViewGroup>(android.R.id.content)!!
    }

    @Test
    fun fleetChargersOpenAndSwitchToMyCharger() {
        val content = open(FleetChargersScreen.INSTANCE.route)
        assertTrue("Charger status" in shownTexts(content))

        showMyCharger(content)

        // The second page: the owner charger's details card, with its status.
        assertTrue("Available" in shownTexts(content))
        assertFalse("Charger status" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun driversChargerScreenLoadsItsCharger() {
        val content = open(DriverCalmeLioScreen.INSTANCE.route, service())
        waitFor { sent.size >= 2 && "Garage charger" in shownTexts(content) }

        assertEquals(listOf("/v1/home-chargers/owner/chargers", "/v1/home-chargers/owner/energy"), sent.map { it.encodedPath })
        assertTrue("Garage charger" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun theSharedChargerDestinationLambdasShowTheDriversAndTheFleetsChargers() {
        val content = open(FleetChargersScreen.INSTANCE.route, service())
        lateinit var navController: NavHostController
        controller!!.get().setContent {
            NavHost(rememberNavController().also { navController = it }, "intro") {
                composable("intro", content = ComposableSingletons.headerLambda.unchecked())
                composable("main", content = ComposableSingletons.footerLambda.unchecked())
            }
        }
        waitFor { "Garage charger" in shownTexts(content) }
        assertTrue(failures.toString(), "Garage charger" in shownTexts(content))

        navController.navigate("main")
        waitFor { "Charger status" in shownTexts(content) }
        assertTrue("Charger status" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun monthPickedOnMyChargersCardBecomesItsLabelAndIsFetched() {
        val content = open(FleetChargersScreen.INSTANCE.route, service())
        waitFor { sent.size >= 4 }
        showMyCharger(content)

        // The card's header opens the month picker, a dialog window of its own.
        click(content, "Charge history")
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        click(picker, "March")
        click(picker, "Ok")
        waitFor { sent.size >= 5 }

        assertTrue("March 2024" in shownTexts(content))
        val history = sent.last()
        assertEquals("/v1/home-chargers/owner/energy", history.encodedPath)
        assertEquals(listOf("C1", "2024-03-01", "2024-03-31", "S1"), listOf("chargerId", "startDate", "endDate", "siteId").map { history.queryParameter(it) })
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun tryAgainLoadsTheFleetsChargersAgain() {
        offline = true
        val content = open(FleetChargersScreen.INSTANCE.route, service())
        waitFor { "Try again" in shownTexts(content) }
        offline = false

        click(content, "Try again")
        waitFor { sent.size >= 6 }

        assertEquals(2, sent.count { it.encodedPath == "/v1/home-chargers/fleet/chargers" })
        assertFalse("Try again" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun chooseVehicleOfTheErrorDialogLeavesTheScreen() {
        open(FleetChargersScreen.INSTANCE.route, service(400, """{"errorCode":"DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE"}"""))
        waitFor { ShadowDialog.getLatestDialog()?.let { "Choose vehicle" in shownTexts(it.window!!.decorView) } == true }

        click(ShadowDialog.getLatestDialog().window!!.decorView, "Choose vehicle")

        assertNotEquals(FleetChargersScreen.INSTANCE.route, composedNavController(controller!!.get()).currentDestination?.route)
        assertEquals(emptyList<Throwable>(), failures)
    }

    /**
     * The fleet server is an outside service, and the app's JSON adapter of a charger names its
     * fields by hidden strings (Moshi cannot build it): the test's service records each request in
     * [sent] and answers it with [code] and [body] (or fails as offline), and its converter reads the
     * replies.
     */
    private val sent = CopyOnWriteArrayList<HttpUrl>()
    private var offline = false

    private fun service(code: Int = 200, body: String = "{}"): (Retrofit) -> Retrofit = { retrofit ->
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url
            if (offline) throw ConnectException()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("OK").body(body.toResponseBody()).build()
        }.build()
        val replies = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? = when (type) {
                HomeChargersResponse::class.java -> Converter<ResponseBody, Any> { HomeChargersResponse(listOf(Charger("Garage charger", "CHARGING", "C1", "S1"))) }
                CalmeLioEnergyDispensedResponse::class.java -> Converter<ResponseBody, Any> { CalmeLioEnergyDispensedResponse(12.5, 3) }
                else -> null
            }
        }
        retrofit.newBuilder().client(client).apply { converterFactories().add(0, replies) }.build()
    }

    /**
     * The calls run on the HTTP client's threads: the clock moves until [done] (10 s at most). State
     * changes are announced too (Compose's global snapshot manager, one for the sandbox, can be left
     * stuck by an earlier test).
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Clicks what shows [text] in [view]'s composition. */
    private fun click(view: View, text: String) {
        if (view is ViewGroup && view !is RootForTest) return (0 until view.childCount).map { view.getChildAt(it) }.first { text in shownTexts(it) }.let { click(it, text) }
        (view as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { Snapshot.sendApplyNotifications(); looper.idleFor(Duration.ofMillis(100)) }
    }

    private fun showMyCharger(content: View) {
        // A click on the second tab animates the pager to its page. The paused Choreographer gives a
        // frame only when the clock is moved past its next vsync, so the clock moves in steps.
        click(content, "My charger")
        repeat(20) { looper.idleFor(Duration.ofMillis(100)) }
    }
}

/** A composable lambda as the function type that its caller takes (a checked cast to a composable function type fails its arity check). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
