package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.navigation5.AppNavigator
import com.melbevan.weldevex.main.view.MainActivityTest
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
import java.net.URL
import java.time.Duration

/**
 * The start: opens the app as a user does, through the launcher activity of its manifest, and
 * saves what the first screen shows to target/start.png (or the file -Dstart.png names); with
 * -Dstart.route=ROUTE, what the screen of that route shows. It is no
 * test of the normal run (its name does not end in Test): `mvn -B -o test -Dtest=AppStart`.
 * App.onCreate cannot run here (it loads a class by a hidden name), so the application is the one
 * MainActivityTest uses: a plain Application whose component is the one FcsApplication's manager
 * gives, and the activity takes its fields and view models from that component.
 */
@RunWith(AppStart.Runner::class)
@Config(application = MainActivityTest.ComponentApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Robolectric's native runtime, loaded while the test's environment is set up, copies the
     * system fonts and their fonts.xml from the first "fonts/" folder of the class path. The app's
     * package `fonts` (target/classes/fonts) comes before the runtime's jar there, so the font map
     * came out empty and Typeface failed (family null). While the environment is set up, this
     * runner answers "fonts/" with the folder that holds fonts.xml: the runtime's.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val thread = Thread.currentThread()
            val loader = thread.contextClassLoader
            thread.contextClassLoader = RuntimeFontsFirst(loader)
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod)
            } finally {
                thread.contextClassLoader = loader
            }
        }
    }

    private class RuntimeFontsFirst(parent: ClassLoader) : ClassLoader(parent) {
        override fun getResource(name: String): URL? =
            (if (name == "fonts/") parent.getResource("fonts/fonts.xml")?.let { URL(it, ".") } else null) ?: super.getResource(name)
    }

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val component = MainActivityTest.prepareComposeStart(application)
        // -Dstart.token=TOKEN starts with a signed-in user: the tokens are in the plain auth store,
        // which the app copies into its encrypted one when that is first opened.
        System.getProperty("start.token")?.let { token ->
            application.getSharedPreferences("pref.auth", 0).edit()
                .putString("access_token", token).putString("refresh_token", token).commit()
        }
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Three seconds of the paused clock, in steps with real time between them: what the app
        // loads on worker threads (the splash animation's file) reaches the main looper meanwhile.
        val idleThreeSeconds = {
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }
        idleThreeSeconds()
        // -Dstart.route=ROUTE stands in for the sign-in, which cannot end here: the route is sent
        // through the app's AppNavigator, as the app's screens send theirs, and the screen gets
        // three more seconds, in the same steps (its server's replies come on OkHttp's threads).
        System.getProperty("start.route")?.let { route ->
            (component.appNavigator.get() as AppNavigator).navigateTo(route)
            idleThreeSeconds()
        }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The first screen of ${launch.component!!.className} is in $file")
    }
}
