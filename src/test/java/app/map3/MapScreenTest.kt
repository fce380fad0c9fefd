package app.map3

import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.model3.DarkMapStyle
import app.model3.LightMapStyle
import app.model3.MapStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map screens' style follows the system theme: a light system gets the light map, a dark one the dark map. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    private fun styleComposedUnderTheSystemTheme(): MapStyle {
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ApplyDarkThemeStyle() }
        shadowOf(Looper.getMainLooper()).idle()
        return ScreenStates.sessionState.value
    }

    @Test
    @Config(qualifiers = "notnight")
    fun lightSystemThemeGivesTheLightMap() {
        ScreenStates.sessionState.value = MapStyle(DarkMapStyle)
        assertEquals(MapStyle(LightMapStyle), styleComposedUnderTheSystemTheme())
    }

    @Test
    @Config(qualifiers = "night")
    fun darkSystemThemeGivesTheDarkMap() {
        ScreenStates.sessionState.value = MapStyle(LightMapStyle)
        assertEquals(MapStyle(DarkMapStyle), styleComposedUnderTheSystemTheme())
    }
}
