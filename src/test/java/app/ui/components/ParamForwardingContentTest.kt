package app.ui.components

import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search bar's clear button runs the clear callback. */
@RunWith(RobolectricTestRunner::class)
class ParamForwardingContentTest {

    @Test
    fun theClearButtonRunsTheClearCallback() {
        var clears = 0
        var opens = 0
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) { ParamForwardingContent("VIN1", "Search", {}, {}, {}, { opens++ }, {}, false, { clears++ })() }
        }
        // The clear button shows once the field's text has passed its 300 ms debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "Clear Icon" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, clears)
        assertEquals(0, opens)
    }
}
