package mainui

import androidx.compose.runtime.Composable
import app.appupdate.AppUpdateScreen

/** Content shared by the main screen's activities. */
object NavConstants {
    /** What the force update screen shows: the update required screen. */
    val forceUpdateContent: @Composable () -> Unit = { AppUpdateScreen() }
}
