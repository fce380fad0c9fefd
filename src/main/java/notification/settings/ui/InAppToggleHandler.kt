package notification.settings.ui

import app.checklist.ui.ChecklistStateHandler
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

/**
 * Row click handler: it reports its setting to the callback with the in-app flag negated.
 */
internal class InAppToggleHandler(
    private val callback: ChecklistStateHandler,
    private val setting: NotificationSetting,
    private val kind: Int,
) : (Boolean) -> Unit {
    // Every kind flips the setting's in-app flag; the passed value is ignored.
    override fun invoke(value: Boolean) {
        val newValue = !setting.inAppEnabled
        callback.invoke(setting, newValue)
    }
}
