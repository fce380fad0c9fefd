package app.listitem

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap anywhere on a radio row selects that row. */
@RunWith(RobolectricTestRunner::class)
class ListItemControlButtonTest {

    @Test
    fun tapOnTheRowSelectsIt() {
        var selections = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                ListItemControlButton(
                    ListItemRadioButtonData(headlineText = "Metric", onSelected = { selections++ })
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The row is the first thing on screen and at least 72dp high, so (20, 20) is inside it.
        val root = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, selections)
    }
}
