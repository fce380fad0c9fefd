package com.melbevan.weldevex.view

import androidx.compose.runtime.Composable
import app.appupdate.AppUpdateScreen

/** The force update screen's content: the update required screen. */
@Composable
internal fun ForceUpdateDialog() {
    AppUpdateScreen()
}
