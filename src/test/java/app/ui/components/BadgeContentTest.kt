package app.ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.listitem.ActionRow
import app.ui.shownTexts
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A list item's badge with a count shows the count (BadgeContent's content is BadgeCountLambda). */
@RunWith(RobolectricTestRunner::class)
class BadgeContentTest {

    @Test
    fun badgeWithCountShowsTheCount() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) { ActionRow(null, null, true, 3, null, false) {} }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("3"))
    }
}
