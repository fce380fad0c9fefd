/*
 * Performs a one-time auto-enrolment of notification settings. Unless a stored flag says enrolment
 * already happened, it loads the settings and keeps only the types allowed for the user's role. It
 * then turns in-app delivery on for those settings and saves them. The flag becomes true only
 * after a successful save and false after a failed load or save, so a later call tries again.
 */
package app.messages

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.user.UserRole
import app.prefs2.PreferenceDataStoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class NotificationSettingsSyncer(
    private val repository: NotificationSettingsRepository,
    private val preferenceDataStoreRepository: PreferenceDataStoreRepository,
) {

    suspend fun syncSettings(role: UserRole) {
        val hasAutoEnrolledFlow: Flow<Boolean> =
            preferenceDataStoreRepository.getPreference(PreferenceDataStoreRepository.HasAutoEnrolledKey, false)
        // Only the first value of the preference flow is read, so the check uses the flag as
        // stored at call time, with false as the default.
        if (hasAutoEnrolledFlow.first()) return

        when (val resultType = repository.loadData()) {
            is ResultType.Success -> applyFetchedSettings(resultType.data, role)
            is ResultType.Error -> preferenceDataStoreRepository.setPreference(PreferenceDataStoreRepository.HasAutoEnrolledKey, false)
            else -> {}
        }
    }

    internal suspend fun applyFetchedSettings(list: List<NotificationSetting>, role: UserRole) {
        // Disallowed or null types are dropped rather than disabled, and only the filtered list is
        // sent to the update call, even when it is empty.
        val updatedSettings = list
            .filter { it.type.isCompatibleWithApp(role) }
            .map { it.copy(inAppEnabled = true) }

        when (repository.updateNotificationSettings(updatedSettings)) {
            is ResultType.Error -> preferenceDataStoreRepository.setPreference(PreferenceDataStoreRepository.HasAutoEnrolledKey, false)
            is ResultType.Success -> preferenceDataStoreRepository.setPreference(PreferenceDataStoreRepository.HasAutoEnrolledKey, true)
            else -> {
                //do nothing ==No-OP
            }
        }
    }

    // Impact and tyre pressure always apply; the 12V battery alert only applies to fleet managers
    private fun MessageType?.isCompatibleWithApp(role: UserRole) = when (this) {
        MessageType.IMPACT, MessageType.TYRE_PRESSURE -> true
        MessageType.LOW_CHARGE_12V_BATTERY -> role == UserRole.FLEET_MANAGER
        else -> false
    }
}
