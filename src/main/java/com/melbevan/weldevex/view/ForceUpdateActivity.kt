/*
 * Shows only the ForceUpdateDialog composable and registers a BackPressHandler built with true on
 * the back-press dispatcher, bound to this activity's lifecycle.
 */
package com.melbevan.weldevex.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.main.BackPressHandler

internal class ForceUpdateActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ForceUpdateDialog()
        }
        onBackPressedDispatcher.addCallback(this, BackPressHandler(true))
    }
}
