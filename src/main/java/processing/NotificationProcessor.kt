package processing

import android.content.Context
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.PushEnabledCheckLambda
import app.messages.mapping2.ShowNotificationLambda
import app.messages.mapping2.UserRoleProvider
import app.push.registration.PushRegistrationManager
import com.google.firebase.messaging.RemoteMessage
import context.ContextHolder
import kotlin.coroutines.CoroutineContext

/**
 * Turns incoming push messages into system notifications for the signed-in user's role.
 */
class NotificationProcessor internal constructor(
    val userRoleProvider: UserRoleProvider,
    val notificationChannelHelper: NotificationChannelHelper,
    /** Holds the application context the messaging service reads its notification colour from. */
    val contextProvider: ContextHolder,
    /** The context the messaging service launches its notification and registration work in. */
    val context: CoroutineContext,
    internal val pushRegistrationManager: PushRegistrationManager,
) {
    suspend fun showNotification(
        message: RemoteMessage,
        title: String,
        body: String,
        context: Context,
        icon: Int,
        color: Int,
    ) = ShowNotificationLambda(this, message, title, body, context, icon, color)()

    /** Registers the device for pushes again when push notifications are enabled. */
    suspend fun checkPushEnabled() = PushEnabledCheckLambda(this)()
}
