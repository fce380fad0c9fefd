package processing

import android.content.Context
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.ShowNotificationLambda
import app.messages.mapping2.UserRoleProvider
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns incoming push messages into system notifications for the signed-in user's role.
 */
class NotificationProcessor(
    val userRoleProvider: UserRoleProvider,
    val notificationChannelHelper: NotificationChannelHelper,
) {
    suspend fun showNotification(
        message: RemoteMessage,
        title: String,
        body: String,
        context: Context,
        icon: Int,
        color: Int,
    ) = ShowNotificationLambda(this, message, title, body, context, icon, color)()
}
