/*
 * Posts the request given at construction through the repository delegate cast to
 * NotificationSettingsApi; each call sends that same request again.
 */
package app.notifications2

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.network.post.NotificationSettingListRequest
import retrofit2.Response

class PostNotificationSettingsLambda(
    private val repository: Logger2,
    private val request: NotificationSettingListRequest
) {
    suspend operator fun invoke(): Response<Unit> =
        (repository.delegate as NotificationSettingsApi).postNotificationSettings(request)
}
