package app.compose2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.ui.shownTexts
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.main.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health card's loading preview: a loading state draws the placeholder card, not its data. */
@RunWith(RobolectricTestRunner::class)
class LoadingIssueContentTest {

    @Test
    fun theLoadingPreviewShowsThePlaceholderCard() {
        MainActivityTest.resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                Column {
                    LoadingIssueContent()
                    Text("Below")
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The placeholder's three bars carry no text; with their padding and the card's, the card
        // is 116 dp high.
        assertEquals(listOf("Below"), shownTexts(activity.window.decorView))
        val root = MainActivityTest.composeRoot(activity.window.decorView)!!
        val below = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == "Below" } }
        assertEquals(116f * activity.resources.displayMetrics.density, below.boundsInRoot.top)
    }
}
