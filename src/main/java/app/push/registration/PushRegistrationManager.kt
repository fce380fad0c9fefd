/*
 * Keeps the device's push subscription in step with its current token and locale. ensureRegistered
 * is the entry point: it reads the stored subscription id and picks subscribe, refreshSubscription
 * or updateSubscriptionLocale. The subscription id and locale live in shared preferences reached
 * through the repository's second member, cast to AmplitudeExperiments, and the success paths
 * write them back before saving the token. Remote errors are only logged and leave the stored
 * values as they were.
 */
package app.push.registration

import storage.AmplitudeExperiments
import app.config4.ConfigProvider
import app.contentcheck.ContentPresenceChecker
import app.database.TaskHost
import app.notify.RumEventMapper
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.ResultType
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import remote.RegisterSubscriptionAction
import network.result.ApiResponseHandler

internal class PushRegistrationManager(
    private val pushNotificationRegistrationRepository: TaskHost,
    private val checkLoginStatusUseCase: ContentPresenceChecker,
    val configProvider: ConfigProvider,
    private val getDeviceLocaleUseCase: RumEventMapper,
    private val getDeviceTokenUseCase: PushTokenFetcher,
) {
    /**
     * Lazy, so the value is read once on first use and later changes to this preference are not
     * seen by this instance; a missing key gives an empty string.
     */
    private val deviceToken: String by lazy {
        (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
            .getString("push_notification_device_token", null) ?: ""
    }

    /**
     * Cached the same way, so a locale written by updateSubscriptionLocale is not reflected here
     * afterwards.
     */
    private val storedLocale: String by lazy {
        (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
            .getString("push_notification_locale", null) ?: ""
    }

    /**
     * Does nothing when push is disabled or the login check finds no value; any exception other
     * than cancellation is logged, never thrown.
     */
    suspend fun ensureRegistered() {
        if (!configProvider.isPushNotificationsEnabled()) return
        if (!checkLoginStatusUseCase.hasNonBlankValue()) return

        try {
            val token = getDeviceTokenUseCase.getToken()
            val subscriptionId =
                (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
                    .getString("push_notification_subscription_id", null)

            // Only the first matching case runs: a new token wins even if the locale also changed.
            // Example: same token, stored locale en_GB, device now fr_FR, so
            // updateSubscriptionLocale gets fr_FR.
            when {
                subscriptionId.isNullOrBlank() -> subscribe(token)
                token != deviceToken -> refreshSubscription()
                Locale.getDefault().toString() != storedLocale -> updateSubscriptionLocale(deviceToken, Locale.getDefault().toString())
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine can stop; every other exception ends here.
            if (e is CancellationException) throw e
            Logger2.errorAll()
            Logger2.closeAll()
        }
    }

    suspend fun subscribe(token: String) {
        val locale = Locale.getDefault().toString()
        // On success, result.data is stored as the subscription id.
        when (val result = pushNotificationRegistrationRepository.fetchIssueSummary(token, locale)) {
            is ResultType.Success -> {
                val sharedPreferences =
                    (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
                // The id and the locale go in two separate synchronous commits, with the id first.
                val editor = sharedPreferences.edit()
                editor.putString("push_notification_subscription_id", result.data)
                editor.commit()
                val localeEditor = sharedPreferences.edit()
                localeEditor.putString("push_notification_locale", locale)
                localeEditor.commit()
                // The token is saved only after both preference writes.
                pushNotificationRegistrationRepository.saveDeviceToken(token)
            }
            is ResultType.Error -> Logger2.errorAll()
        }
    }

    suspend fun refreshSubscription() {
        val token = getDeviceTokenUseCase.getToken()
        // The token is fetched again, and the stored locale is sent rather than
        // Locale.getDefault().
        updateSubscriptionLocale(token, storedLocale)
    }

    suspend fun updateSubscriptionLocale(
        token: String,
        locale: String,
    ) {
        // A missing id becomes an empty string and is still sent.
        val subId =
            (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
                .getString("push_notification_subscription_id", null).orEmpty()
        // The repository's first member, cast to TaskHost, is passed to the request as its remote
        // source.
        val remoteSource = pushNotificationRegistrationRepository.first as TaskHost
        // Only Success updates the stored locale and the token.
        when (
            val result = ApiResponseHandler.safeApiCall(RegisterSubscriptionAction(token, remoteSource, locale, subId))
        ) {
            is ResultType.Success -> {
                val sharedPreferences =
                    (pushNotificationRegistrationRepository.second as AmplitudeExperiments).sharedPreferences
                val editor = sharedPreferences.edit()
                editor.putString("push_notification_locale", locale)
                editor.commit()
                pushNotificationRegistrationRepository.saveDeviceToken(token)
            }
            is ResultType.Error -> Logger2.errorAll()
        }
    }
}
