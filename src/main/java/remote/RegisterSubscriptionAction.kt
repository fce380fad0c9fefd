package remote

import app.config4.BuildConfigProvider
import app.database.TaskHost
import app.notifications.PushNotificationsApi
import com.melbevan.weldevex.lib.network.post.PushNotificationsRequest
import com.melbevan.weldevex.lib.network.response.PushNotificationResponse
import retrofit2.Response

/**
 * Updates the push subscription [subscriptionId] to [deviceToken] and [locale]. remoteSource is
 * the network data source built with the push notifications API and the build config.
 */
class RegisterSubscriptionAction(
    private val deviceToken: String,
    private val remoteSource: TaskHost,
    private val locale: String,
    private val subscriptionId: String
) : suspend () -> Response<PushNotificationResponse> {

    override suspend fun invoke(): Response<PushNotificationResponse> =
        (remoteSource.first as PushNotificationsApi).updatePushNotifications(
            subscriptionId,
            PushNotificationsRequest(
                deviceToken = deviceToken,
                bundleId = (remoteSource.second as BuildConfigProvider).applicationId,
                locale = locale
            )
        )
}
