package charging.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import java.lang.reflect.Type
import java.security.Security
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
        retrofit.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(retrofit, prepare(retrofit.get() as Retrofit))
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

        // A click on the second tab animates the pager to its page. The paused Choreographer gives a
        // frame only when the clock is moved past its next vsync, so the clock moves in steps.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "My charger" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { looper.idleFor(Duration.ofMillis(100)) }

        // The second page: the owner charger's details card, with its status.
        assertTrue("Available" in shownTexts(content))
        assertFalse("Charger status" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun driversChargerScreenLoadsItsCharger() {
        // The fleet server is an outside service, and the app's JSON adapter of a charger names its
        // fields by hidden strings (Moshi cannot build it): the test's service answers the requests
        // and its converter reads the replies.
        val sent = CopyOnWriteArrayList<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }.build()
        val replies = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? = when (type) {
                HomeChargersResponse::class.java -> Converter<ResponseBody, Any> { HomeChargersResponse(listOf(Charger("Garage charger", "CHARGING", "C1", "S1"))) }
                CalmeLioEnergyDispensedResponse::class.java -> Converter<ResponseBody, Any> { CalmeLioEnergyDispensedResponse(12.5, 3) }
                else -> null
            }
        }
        val content = open(DriverCalmeLioScreen.INSTANCE.route) { it.newBuilder().client(client).apply { converterFactories().add(0, replies) }.build() }
        // The calls run on the HTTP client's threads.
        val end = System.currentTimeMillis() + 10_000
        while ((sent.size < 2 || "Garage charger" !in shownTexts(content)) && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(listOf("/v1/home-chargers/owner/chargers", "/v1/home-chargers/owner/energy"), sent)
        assertTrue("Garage charger" in shownTexts(content))
        assertEquals(emptyList<Throwable>(), failures)
    }
}
