package app.listeners

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.ViewModelProvider
import app.navigation5.AppNavigator
import app.navigation5.MiteNexScreen
import app.navigation5.VinScannerScreen
import app.util.AppUtils
import com.google.firebase.FirebaseApp
import com.google.mlkit.vision.text.Text
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Security
import java.time.Duration

/**
 * The VIN scanner route binds the device's back camera, and a recognized text reaches the
 * scanner's view model through the text handler: a text with a VIN opens the vehicle filter with it.
 * (ML Kit's recognizer cannot run here: its native library is built for Android only.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class VinScannerRouteTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /** A recognized text of one block with one line, as ML Kit gives it. */
    private fun recognized(line: String) = Text(line, listOf(
        Text.TextBlock(line, Rect(), emptyList<Point>(), "und", Matrix(), listOf(
            Text.Line(line, Rect(), emptyList<Point>(), "und", Matrix(), emptyList<Text.Element>(), 0f, 1f)
        ))
    ))

    @Test
    fun theRouteBindsTheCameraAndAScannedVinOpensTheVehicleFilter() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val navController = composedNavController(controller.get())

        (component.appNavigator.get() as AppNavigator).navigateTo(VinScannerScreen.toRoute(VinScannerArgs(OriginScreen.FILTER_VEHICLES, false)))
        looper.idleFor(Duration.ofSeconds(2))

        assertEquals(VinScannerScreen.endpoint, navController.currentDestination?.route)
        assertEquals(emptyList<Throwable>(), failures)
        // The preview and the analysis are bound to the route: the back camera opens (on CameraX's thread).
        val camera = ProcessCameraProvider.getInstance(application).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)
        repeat(50) { if (camera.cameraState.value?.type != CameraState.Type.OPEN) Thread.sleep(100).also { looper.idleFor(Duration.ofMillis(100)) } }
        assertEquals(CameraState.Type.OPEN, camera.cameraState.value?.type)

        val handler = VinTextBlockHandler(ViewModelProvider(navController.currentBackStackEntry!!)[VinScannerViewModel::class.java])
        handler(recognized("NO VIN HERE 12345"))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(VinScannerScreen.endpoint, navController.currentDestination?.route)

        handler(recognized("VIN ABCDEFGH1JKLMN234 SEEN"))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(MiteNexScreen.INSTANCE.endpoint, navController.currentDestination?.route)
        val filter = navController.currentBackStackEntry!!.arguments!!.getString("KEY_FILTER_VEHICLES_ARGS")!!
        assertEquals(MiteNexArgs("ABCDEFGH1JKLMN234"), AppUtils.fromJson2(filter, MiteNexArgs::class.java))
        controller.pause().stop().destroy()
    }
}
