package evtalia.ui

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import app.datasource.AppDataHelper
import app.evtalia.MapNotificationContinuation
import app.evtalia.MessageCardPart
import app.logbook.edit.DispatchLambda
import app.navigation5.AppNavigator
import app.navigation5.SingleVehicleLocationScreen
import app.resources.StringResources
import app.ui.components.ChipData2
import app.ui.components.ChipsRow
import app.notify.NotificationHelper
import app.ui.shownTexts
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.feature.message.centre.api.NotificationsItem
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import java.security.Security
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import navigation.OverlayScreen
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The message centre through its route and the app's component, with the message service answered
 * here: the list shows the messages, and a tapped message opens its details, or its map, whose
 * "View in live map" opens the vehicle's location map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class MessageCentreTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /** Two days ago, in the pattern the list dates its sections by. */
    private val sent = LocalDate.now().minusDays(2).toString() + "T08:00:00.000000Z"

    private fun message(id: Int, type: String, title: String) = """{"id": $id, "uuid": "m$id", "type": "$type",
        "read": false, "vin": "VIN$id", "timestamp": "$sent", "payload": {"title": "$title",
        "message": "Message $id text", "vehicleName": "Van $id", "vin": "VIN$id", "vehicleId": "v$id"}}"""

    private val messages = mapOf(1 to message(1, "ServiceRules", "Service due"), 2 to message(2, "Misuse", "Vehicle misuse"))

    @Test
    fun listShowsBothMessagesAndATapOpensTheMessage() {
        val application = RuntimeEnvironment.getApplication()
        val component = prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // The service: the list's generated JSON adapter reads the messages under the name the
        // first commit gives it, an empty one.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath
            val body = when {
                path.endsWith("/read") -> ""
                path.endsWith("/v1/messageCentre/notifications") -> """{"": [${messages.values.joinToString()}]}"""
                else -> messages[path.substringAfterLast('/').toIntOrNull()]
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (body == null) 404 else 200)
                .message("OK").body((body ?: "").toResponseBody()).build()
        }.build()
        val retrofit = component.retrofitProvider as Provider<*>
        retrofit.setCached((retrofit.get() as Retrofit).newBuilder().client(client).build())
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The loads run on worker threads: the paused clock and real time both go on. State
        // changes are announced here too: Compose's global snapshot manager is one for the
        // sandbox, and a test before this one can leave it waiting on a dispatch that was dropped.
        fun settle() = repeat(20) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        fun tap(title: String) {
            composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == title } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        settle()
        (component.appNavigator.get() as AppNavigator).navigateTo(OverlayScreen.routeName)
        settle()
        val list = shownTexts(view)
        tap("Service due")
        val details = shownTexts(view)
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle()
        tap("Vehicle misuse")
        val map = shownTexts(view)
        // "View in live map", as the map screen hands the click on.
        val navController = MainActivityTest.composedNavController(controller.get())
        val mapViewModel = ViewModelProvider(navController.currentBackStackEntry!!)[MessageDetailsMapViewModel::class.java]
        // The map's load continuation, resumed, loads the message its view model holds again.
        runBlocking { MapNotificationContinuation(mapViewModel).invokeSuspend(null) }
        val reloaded = mapViewModel.state.value
        DispatchLambda(19, mapViewModel, mutableStateOf(mapViewModel.state.value)).invoke()
        settle()
        val liveMap = navController.currentBackStackEntry!!
        assertEquals(SingleVehicleLocationScreen.endpoint, liveMap.destination.route)
        val liveMapVehicle = ViewModelProvider(liveMap)[SingleVehicleLocationViewModel::class.java].vehicleLocationArgs?.vehicleId
        controller.pause().stop().destroy()

        assertEquals(emptyList<Throwable>(), failures)
        assertTrue(list.toString(), list.containsAll(listOf("Service due", "Vehicle misuse")))
        assertTrue(details.toString(), "Service due" in details && "Vehicle misuse" !in details)
        assertTrue(map.toString(), map.containsAll(listOf("Vehicle misuse", "Message 2 text")) && "Service due" !in map)
        assertEquals("VIN2", liveMapVehicle)
        assertTrue(reloaded.toString(), reloaded is UiState.Content && reloaded.data.messageId == 2L)
    }

    /**
     * A message sent at 23:50 yesterday, with microseconds in its timestamp: the list groups it
     * under yesterday, and its card shows 23:50 in the device's zone, not a quarter of an hour
     * later.
     */
    @Test
    fun aTimestampsFractionIsReadAsMicroseconds() {
        val component = prepareComposeStart(RuntimeEnvironment.getApplication())
        // Built as the message repository's provider builds its mapper.
        val wrapper = component.provideDateFormatterWrapper()
        val mapper = AppDataHelper(wrapper, NotificationHelper(13), component.provideCoderFactory())
        val lateYesterday = LocalDate.now().minusDays(1).toString() + "T23:50:00.900000Z"

        assertEquals(1, wrapper.compareWithToday(lateYesterday))
        assertEquals(DateTimeFormatter.ofPattern("HH:mm").format(Instant.parse(lateYesterday).atZone(ZoneId.systemDefault())),
            mapper.formatNotificationDate(NotificationsItem(timestamp = lateYesterday), MessageCardPart.MESSAGE_CARD_ITEM))
    }

    /** A filter chip whose data marks it as not enabled is drawn disabled. */
    @Test
    fun aChipMarkedNotEnabledIsDrawnDisabled() {
        MainActivityTest.resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { ChipsRow(listOf(ChipData2(false, false, StringResources.unread) {})) } }
        shadowOf(Looper.getMainLooper()).idle()

        val label = activity.getString(StringResources.unread)
        val chip = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == label } }
        assertTrue(SemanticsProperties.Disabled in chip.config)
    }
}
