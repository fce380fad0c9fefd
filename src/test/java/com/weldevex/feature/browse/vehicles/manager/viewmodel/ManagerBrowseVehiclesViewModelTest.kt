package com.weldevex.feature.browse.vehicles.manager.viewmodel

import android.os.Looper
import app.navigation5.AppNavigator
import app.navigation5.NavTransitions
import app.ui.shownTexts
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.security.Security
import java.time.Duration

/**
 * The manager's fleet list, opened by its route with the app component's repository, lists the
 * vehicles the fleet server stand-in's data folder serves, sorted by vin.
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
    fun theFleetListShowsTheServedVehiclesSortedByVin() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        // A signed-in user: an access token (a JWT that expires in 2100) in the app's auth store.
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true)
            .putString("access_token", "e30.eyJleHAiOjQxMDI0NDQ4MDB9.sig").commit()
        // The app's HTTP client answers in process as the stand-in answers a GET: from its data folder.
        val client = (component.okHttpClientProvider.get() as OkHttpClient).newBuilder().addInterceptor { chain ->
            val file = File("stubs/fleet-server-data/" + chain.request().url.encodedPath.trim('/') + ".json")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                .code(if (file.isFile) 200 else 404)
                .body((if (file.isFile) file.readText() else "").toResponseBody("application/json".toMediaType())).build()
        }.build()
        component.okHttpClientProvider.javaClass.getDeclaredField("instance").apply { isAccessible = true }
            .set(component.okHttpClientProvider, client)
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))

        (component.appNavigator.get() as AppNavigator).navigateTo(NavTransitions.routeName)
        // The load runs on worker threads: the paused clock runs with real time between its steps.
        val vins = listOf("SAMPLEVIN00000001", "SAMPLEVIN00000002", "SAMPLEVIN00000003")
        val end = System.currentTimeMillis() + 20_000
        var shown = emptyList<String>()
        while (shown != vins && failures.isEmpty() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            shown = shownTexts(controller.get().window.decorView).filter { it.startsWith("SAMPLEVIN") }
            Thread.sleep(20)
        }

        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(vins, shown)
        controller.pause().stop().destroy()
    }
}
