package com.melbevan.weldevex.feature.jalrerel.details.viewmodel

import android.os.Looper
import android.util.Base64
import app.navigation5.AppNavigator
import app.navigation5.JalreRelNav
import app.util.AppUtils.buildRoute
import app.util.AppUtils.toJsonString
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.network.response.VehicleHealthResponse
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit

/** The diesel exhaust fluid route, opened with its callers' argument, loads the vehicle the argument names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class JalreRelDetailsViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun theRouteWithoutALevelLoadsItsVehicle() {
        val component = prepareComposeStart(RuntimeEnvironment.getApplication())
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // The health reply's JSON adapter names its fields by hidden strings: the test's converter reads it.
        val sent = CopyOnWriteArrayList<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }.build()
        val replies = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
                if (type == VehicleHealthResponse::class.java) Converter<ResponseBody, Any?> { null } else null
        }
        val retrofit = component.retrofitProvider
        retrofit.setCached((retrofit.get() as Retrofit).newBuilder().client(client).apply { converterFactories().add(0, replies) }.build())
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // As the vehicle health items build it: URL-safe Base64 of the arguments' JSON.
        val args = Base64.encodeToString(toJsonString(JalreRelArgs("V1", null)).toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
        (component.appNavigator.get() as AppNavigator).navigateTo(buildRoute(JalreRelNav.route.apiKey, "KEY_JALREREL_DETAILS_SCREEN_ARGS" to args))
        val end = System.currentTimeMillis() + 10_000
        while ("/v1/vehicles/V1/health" !in sent && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        controller.pause().stop().destroy()

        assertTrue(sent.toString(), "/v1/vehicles/V1/health" in sent)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
