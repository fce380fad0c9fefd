package com.weldevex.feature.browse.vehicles.manager.viewmodel

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import app.navigation5.AppNavigator
import app.navigation5.NavTransitions
import app.ui.shownTexts
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Security
import java.time.Duration

/**
 * The manager's fleet list, opened by its route with the app component's repository, lists the
 * vehicles the fleet server stand-in's data folder serves, sorted by vin, and stores them: a later
 * load whose reply is an error lists the stored ones, unless the error is an authorization error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class, qualifiers = "w411dp-h891dp")
class ManagerBrowseVehiclesViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun theFleetListShowsTheServedVehiclesSortedByVinAndFallsBackToTheStoredOnes() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        // A signed-in user: an access token (a JWT that expires in 2100) in the app's auth store.
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true)
            .putString("access_token", "e30.eyJleHAiOjQxMDI0NDQ4MDB9.sig").commit()
        // The app's HTTP client answers in process as the stand-in answers a GET: from its data folder,
        // or with the failure set.
        var failure: Pair<Int, String>? = null
        val client = (component.okHttpClientProvider.get() as OkHttpClient).newBuilder().addInterceptor { chain ->
            val file = File("stubs/fleet-server-data/" + chain.request().url.encodedPath.trim('/') + ".json")
            val (code, body) = failure ?: if (file.isFile) 200 to file.readText() else 404 to ""
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                .code(code).body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        component.okHttpClientProvider.setCached(client)
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))

        val vins = listOf("SAMPLEVIN00000001", "SAMPLEVIN00000002", "SAMPLEVIN00000003")
        // Opens the route (again) and gives back the vins it lists once they show or a dialog does.
        fun open(): List<String> {
            (component.appNavigator.get() as AppNavigator).navigateTo(NavTransitions.routeName)
            // The load runs on worker threads: the paused clock runs with real time between its steps,
            // at least 1.5 s of it, so the route opened before has faded out. State changes are
            // announced here too (a test before this one can leave Compose's global snapshot
            // manager waiting, as MessageCentreTest tells).
            val end = System.currentTimeMillis() + 20_000
            var shown = emptyList<String>()
            var steps = 0
            while ((steps++ < 15 || shown != vins && ShadowDialog.getLatestDialog()?.isShowing != true) &&
                failures.isEmpty() && System.currentTimeMillis() < end) {
                Snapshot.sendApplyNotifications()
                looper.idleFor(Duration.ofMillis(100))
                shown = shownTexts(controller.get().window.decorView).filter { it.startsWith("SAMPLEVIN") }
                Thread.sleep(20)
            }
            assertEquals(emptyList<Throwable>(), failures)
            return shown
        }

        assertEquals(vins, open())
        val dao = (component.dataDogProvider.get() as FleetVehicleDatabase).vehicleDao()
        assertEquals(vins, runBlocking(Dispatchers.IO) { dao.getAllVehicles() }.map { it.vin }.sorted())
        // The stand-in without the fleet's file.
        failure = 404 to ""
        assertEquals(vins, open())
        failure = 403 to """{"errorCode":"WRONG_ROLE"}"""
        assertEquals(emptyList<String>(), open())
        controller.pause().stop().destroy()
    }
}
