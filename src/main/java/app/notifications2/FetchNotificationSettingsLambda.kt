/*
 * Fetches notification settings by casting the repository's delegate to NotificationSettingsApi
 * and calling its GET endpoint; a delegate of another type throws.
 */
package app.notifications2

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.network.response.NotificationSettingListResponse
import retrofit2.Response

class FetchNotificationSettingsLambda(
    private val repository: Logger2
) {
    suspend operator fun invoke(): Response<NotificationSettingListResponse> =
        (repository.delegate as NotificationSettingsApi).getNotificationSettings()
}
