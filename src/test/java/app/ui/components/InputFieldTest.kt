package app.ui.components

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

/** An input field in error shows the error text and the length counter below its text. */
@RunWith(RobolectricTestRunner::class)
class InputFieldTest {

    @Test
    fun errorStatusShowsErrorTextAndCounter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                InputField(
                    InputFieldArgs(
                        label = "Odometer",
                        value = "12345",
                        onValueChange = {},
                        shouldShowLength = true,
                        maxLength = 8,
                        inputStatusData = InputError("Too high", null),
                    )
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Too high" in texts)
        assertTrue(texts.toString(), "5/8" in texts)
    }
}
