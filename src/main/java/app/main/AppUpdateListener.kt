/*
 * Starts the immediate in-app update flow when the update info passes the check chosen by mode.
 * Mode 0 accepts only an update already in progress, so an interrupted immediate update resumes.
 * Any other mode needs a new update that also allows the immediate type.
 */
package app.main

import com.melbevan.weldevex.main.view.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateListener(
    private val activity: MainActivity,
    private val manager: AppUpdateManager,
    private val mode: Int
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        val required = when (mode) {
            0 -> info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            else -> info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        }
        if (required) {
            // Both modes use the immediate flow, and the result comes back to the activity's
            // onActivityResult under its update request code.
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            manager.startUpdateFlowForResult(info, activity, options, activity.requestCodeForAppUpdate)
        }
    }
}
