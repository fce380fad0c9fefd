/*
 * Wraps a receiver and an action index into a no-argument callback that calls one method on the
 * receiver when invoked. The receiver is stored as Any and cast in each branch, so it must match
 * the type that its index expects. A mismatch throws ClassCastException only when invoke runs, not
 * at construction.
 */
package notification.settings.ui

import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import app.vehicle.actions.RemoteControlSheetActions

internal class ViewModelActionReference(private val receiver: Any, private val actionIndex: Int) :
  () -> Unit {
  override fun invoke() {
    // Indexes 2, 3 and 4 call the same method. Any index outside 0 to 10 takes the final JalreRel
    // logout branch.
    when (actionIndex) {
      // Index 0 refreshes and index 1 saves; NotificationSettingsScreenContent binds these two to
      // the notification settings view model.
      0 -> {
        (receiver as NotificationSettingsViewModel).refreshNotificationSettingsList()
      }
      1 -> {
        (receiver as NotificationSettingsViewModel).saveNotificationSettings()
      }
      2 -> {
        (receiver as RemoteControlSheetActions).onRemoteButtonClicked()
      }
      3 -> {
        (receiver as RemoteControlSheetActions).onRemoteButtonClicked()
      }
      4 -> {
        (receiver as RemoteControlSheetActions).onRemoteButtonClicked()
      }
      // Index 8 repeats this same retry call.
      5 -> {
        (receiver as MimeDexViewModel).retry()
      }
      6 -> {
        (receiver as MimeDexViewModel).navigateBack()
      }
      7 -> {
        (receiver as MimeDexViewModel).logout()
      }
      8 -> {
        (receiver as MimeDexViewModel).retry()
      }
      9 -> {
        (receiver as JalreRelDetailsViewModel).retry()
      }
      10 -> {
        (receiver as JalreRelDetailsViewModel).navigateBack()
      }
      else -> {
        (receiver as JalreRelDetailsViewModel).logout()
      }
    }
  }
}
