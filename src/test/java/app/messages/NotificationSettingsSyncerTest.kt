package app.messages

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.prefs2.PreferenceDataStoreRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.user.UserRole
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class NotificationSettingsSyncerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun setting(type: MessageType) = NotificationSetting(type, type.name, "", false, false, false, false, null, null)

    private class Repository(val loaded: List<NotificationSetting>) : NotificationSettingsRepository {
        var loads = 0
        val saved = mutableListOf<List<NotificationSetting>>()
        override suspend fun loadData(): ResultType<List<NotificationSetting>> {
            loads++
            return ResultType.Success(loaded)
        }
        override suspend fun updateNotificationSettings(allNotificationSettingsList: List<NotificationSetting>): ResultType<*> {
            saved.add(allNotificationSettingsList)
            return ResultType.Success(Unit)
        }
    }

    @Test
    fun driverIsEnrolledOnceInTheSettingsOfTheirRole() = runBlocking {
        val impact = setting(MessageType.IMPACT)
        val repository = Repository(listOf(impact, setting(MessageType.LOW_CHARGE_12V_BATTERY), setting(MessageType.MISUSE)))
        val preferences = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        val syncer = NotificationSettingsSyncer(repository, preferences)

        syncer.syncSettings(UserRole.DRIVER)
        syncer.syncSettings(UserRole.DRIVER)

        assertEquals(listOf(listOf(impact.copy(inAppEnabled = true))), repository.saved)
        assertEquals(1, repository.loads)
        assertTrue(preferences.getPreference(PreferenceDataStoreRepository.HasAutoEnrolledKey, false).first())
    }
}
