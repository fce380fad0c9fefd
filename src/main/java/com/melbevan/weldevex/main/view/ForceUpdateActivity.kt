/*
 * Shows the force-update screen with content from NavConstants.forceUpdateContent, and the empty
 * onBackPressed override keeps back presses from leaving it.
 */
package com.melbevan.weldevex.main.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import mainui.NavConstants
import window.WindowHelper

class ForceUpdateActivity : ComponentActivity() {
    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setContent(this, NavConstants.forceUpdateContent)
    }
}
