package window

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Window helpers for the app's activities. */
object WindowHelper {
    /** Makes [content] the composable content of [activity]'s window. */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        activity.setContent(content = content)
    }
}
