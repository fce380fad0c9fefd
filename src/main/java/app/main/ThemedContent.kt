package app.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.main.view.MainActivity

/** The activity's root content in the app theme, dark while the device's dark mode is on. */
@Composable
fun MainActivity.showThemedContent() {
    FordTheme(isSystemInDarkTheme()) {
        MainContentLambda(this)()
    }
}

/** Fetches the alert summary when the content first composes, so the tab badges follow it. */
@Composable
fun MainActivity.syncBadge() {
    val badges = badgesViewModel.value
    LaunchedEffect(badges) {
        badges.fetchAlertSummary()
    }
}
