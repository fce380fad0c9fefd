package app.ui.vinfilter

import app.ui.shownTexts
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vehicle search list, as its preview draws it, shows the sample vehicle's VIN and name. */
@RunWith(RobolectricTestRunner::class)
class VehicleListPreviewTest {

    @Test
    fun searchListShowsItsVehicle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { VehicleListPreview() } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("vin", "name")))
    }
}
