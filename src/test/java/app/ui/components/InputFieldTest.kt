package app.ui.components

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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

    private fun shownTexts(view: View): List<String> {
        if (view is RootForTest) {
            return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
                .map { it.text }
        }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    }
}
