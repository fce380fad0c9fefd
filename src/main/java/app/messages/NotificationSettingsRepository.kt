package app.messages

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

/**
 * The user's notification settings: loads the list and saves a changed list.
 */
interface NotificationSettingsRepository {
    suspend fun loadData(): ResultType<List<NotificationSetting>>

    suspend fun updateNotificationSettings(allNotificationSettingsList: List<NotificationSetting>): ResultType<*>
}
