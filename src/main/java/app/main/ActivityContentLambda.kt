package app.main

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.main.view.MainActivity

// Restarts one of the activity's composables; [changed] holds the change flags of the scheduling composition.
class ActivityContentLambda(val activity: MainActivity, val changed: Int, val id: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Id 0 shows the themed content. Every other id runs syncBadge.
        when (id) { 0 -> activity.showThemedContent(); else -> activity.syncBadge() }
    }
}
