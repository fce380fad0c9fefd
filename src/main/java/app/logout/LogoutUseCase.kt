/*
 * Logs the user out by clearing stored state in a fixed order. When config enables push
 * notifications, it reads the stored subscription id, clears that preference store, unregisters
 * the id on the server through safeApiCallUnit, and deletes the device token through
 * firebaseMessaging. After that it wipes several SharedPreferences stores, sets a flag for the
 * fleet manager cache and runs two injected clearing lambdas. Last, it resets the assigned vehicle
 * and clears a preferences DataStore.
 */
package app.logout

import androidx.datastore.preferences.core.edit
import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import app.database.ConfigDao as BackNavigation
import app.database.TaskHost
import app.amplitude.AmplitudeExperiments
import app.lambdas2.SwitchLambda
import app.prefs2.PreferenceDataStoreRepository
import app.profile.UserProfileDataCache
import app.push.registration.PushTokenFetcher
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.base.viewmodels.VehicleHealthArgsViewModel
import feature.dispatch.DispatchLambda
import network.result.safeApiCallUnit

class LogoutUseCase(
    private val authorizationRepository: Logger2,
    private val clearAll: SwitchLambda,
    private val clearFleetDB: DispatchLambda,
    private val userSettingsPrefRepository: DriverDataAdapter,
    private val privacyAnalyticsSettingsRepository: BackNavigation,
    private val pushNotificationRegistrationRepository: TaskHost,
    private val userProfileDataCache: UserProfileDataCache,
    private val configProvider: ConfigProvider,
    private val argsViewModel: VehicleHealthArgsViewModel,
    private val deleteDeviceTokenUseCase: PushTokenFetcher,
    private val fleetManagerCachePreferences: AmplitudeExperiments,
    private val amplitudeExperimentsSharedPreferences: AmplitudeExperiments,
    private val preferenceDataStoreRepository: PreferenceDataStoreRepository
) {

    /**
     * As an operator, this lets callers run the use case as `logoutUseCase()`. It only hands off
     * to logout.
     */
    suspend operator fun invoke() = logout()

    /**
     * Unregisters push notifications when they are enabled, then clears all relevant caches.
     */
    suspend fun logout() {
        // The whole unregister block is skipped when push is disabled. The analytics and cache
        // clearing below runs either way.
        if (configProvider.isPushNotificationsEnabled()) {
            // unregister push notification device token
            val subscriptionId = (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences.getString(
                "push_notification_subscription_id",
                null
            )
            // A null id means nothing is stored to unregister, so both the clear and the network
            // call are skipped. Token deletion still runs.
            if (subscriptionId != null) {
                (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences.edit().run {
                    // The id was already copied into a local, so clearing the store here doesn't
                    // lose the value that the request below sends.
                    this.clear()
                    commit()
                }
                // The request uses the id captured above, because the store that held it was
                // cleared just before.
                safeApiCallUnit(makeRequest = { (pushNotificationRegistrationRepository.first as TaskHost).unRegisterPushNotification(subscriptionId) })
            }

            // Delete the device push token.
            deleteDeviceTokenUseCase.firebaseMessaging.deleteToken()

        }

        // Reset analytics data.
        privacyAnalyticsSettingsRepository.preferences.sharedPreferences.edit().run {
            this.clear()
            commit()
        }

        // Mark the fleet manager cache for clearing.
        fleetManagerCachePreferences.sharedPreferences.edit().run {
            // This sets a flag instead of clearing the store. commit writes it synchronously
            // before the clearing lambdas run.
            this.putBoolean("KEY_CLEAR_FLEET_MANAGER_CACHE", true)
            this.commit()
        }

        // The two injected clearing lambdas run in this order, between the flag write and the
        // remaining preference clears.
        clearAll()

        clearFleetDB.invoke()


        (userSettingsPrefRepository.delegate as AmplitudeExperiments).sharedPreferences.edit().run {
            this.clear()
            this.commit()
        }
        amplitudeExperimentsSharedPreferences.sharedPreferences.edit().run {
            this.clear()
            // apply writes to disk asynchronously, unlike the commit calls elsewhere, but the
            // cleared in-memory values are visible at once.
            this.apply()
        }

        userProfileDataCache.sharedPreferences.edit().run {
            this.clear()
            this.apply()
        }

        (authorizationRepository.delegate as AmplitudeExperiments).sharedPreferences.edit().run {
            this.clear()
            commit()
        }
        // This clears the assigned vehicle held by the shared view model.
        argsViewModel.setAssignedVehicle(null)

        // DataStore edit suspends until the clear is persisted, so logout returns only after this
        // step finishes.
        preferenceDataStoreRepository.dataStore.edit {
            it.clear()
        }


    }
}
