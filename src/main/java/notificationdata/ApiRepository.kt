package notificationdata

import app.messages.NotificationSettingsRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import notificationmodel.NotificationToggle

/** The notifications screen's settings: loaded from the server, and sent back as one changes. */
interface ApiRepository {
    suspend fun getPreferences(): ResultType<List<NotificationSetting>>

    suspend fun updatePreferences(setting: NotificationToggle): ResultType<*>
}

/**
 * Loads and saves through the notification settings repository, which saves the whole list: a
 * changed setting takes the place of the loaded one of its type.
 */
class ApiRepositoryImpl(private val repository: NotificationSettingsRepository) : ApiRepository {
    private var loaded: List<NotificationSetting> = emptyList()

    override suspend fun getPreferences(): ResultType<List<NotificationSetting>> =
        repository.loadData().also { if (it is ResultType.Success) loaded = it.data }

    override suspend fun updatePreferences(setting: NotificationToggle): ResultType<*> {
        loaded = loaded.filter { it.type != setting.type } + setting
        return repository.updateNotificationSettings(loaded)
    }
}
