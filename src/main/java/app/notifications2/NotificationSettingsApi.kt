/*
 * Retrofit interface that reads and writes notification settings on one path, using GET to read
 * and POST to send a request body.
 */
package app.notifications2

import com.melbevan.weldevex.lib.network.post.NotificationSettingListRequest
import com.melbevan.weldevex.lib.network.response.NotificationSettingListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationSettingsApi {
    @GET(value = "v1/messageCentre/notification/settings")
    suspend fun getNotificationSettings(): Response<NotificationSettingListResponse>

    /**
     * Response<Unit> keeps the status and headers but ignores the reply body.
     */
    @POST(value = "v1/messageCentre/notification/settings")
    suspend fun postNotificationSettings(
        @Body notificationSettings: NotificationSettingListRequest
    ): Response<Unit>
}
