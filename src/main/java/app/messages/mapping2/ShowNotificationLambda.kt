/*
 * Builds and posts a system notification for an incoming Firebase message. It reads the user role,
 * pulls the type and id query parameters from the message's deeplink, and stops early if the title
 * or body is blank, either parameter is absent, or the role is UNKNOWN. Otherwise it packs id,
 * type and role into a bundle on a MainActivity intent, under the keys NotificationIntentHandler
 * reads back. The notification goes to the "FleetDriverApp" channel that NotificationChannelHelper
 * registers.
 */
package app.messages.mapping2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.telemetry.bridge.Logger2 as AppInstanceFactory
import processing.NotificationProcessor
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.main.view.MainActivity
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

class ShowNotificationLambda(
    private val config: NotificationProcessor,
    private val requestBody: RemoteMessage,
    private val title: String,
    private val message: String,
    private val context: Context,
    private val icon: Int,
    private val color: Int
) {
    suspend operator fun invoke() {
        val role = config.userRoleProvider.getUserRole()

        // getQueryParameter returns null when the parameter is absent, so a missing type or id
        // becomes an empty string.
        val messageType = Uri.parse(
            AppInstanceFactory.getDeeplink(requestBody)
        ).getQueryParameter("type") ?: ""
        val notificationId = Uri.parse(
            AppInstanceFactory.getDeeplink(requestBody)
        ).getQueryParameter("id") ?: ""
        val metadata = NotificationMetadata(notificationId, messageType)
        val hasContent = title.isNotBlank() && message.isNotBlank()
        if (!hasContent) return

        val deeplinkUri = Uri.parse(AppInstanceFactory.getDeeplink(requestBody))
        // The check is on parameter names, not values, so a deeplink like "?type=&id=" still
        // passes with empty strings.
        val missingMessageType = !deeplinkUri.queryParameterNames.contains("type")
        val missingId = !deeplinkUri.queryParameterNames.contains("id")
        val unknownUser = role == UserRole.UNKNOWN
        val shouldShowNotification = !(missingMessageType || missingId || unknownUser)

        if (!shouldShowNotification) {
            return
        }

        val notificationChannelHelper = config.notificationChannelHelper

        val activityIntent = Intent(context, MainActivity::class.java).addFlags(
            Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        )

        val payload = Bundle().apply {
            putString("notification-id-key", notificationId)
            putString("notification-type-key", messageType)
            putParcelable("user-role-key", role)
        }

        activityIntent.putExtra("notification-payload-key", payload).let {

            // A random request code gives each notification its own PendingIntent, so an earlier
            // one's payload extras are not reused or replaced. FLAG_IMMUTABLE is needed on Android
            // 12 and later; FLAG_ONE_SHOT lets the intent fire only once.
            val pendingIntent = PendingIntent.getActivity(
                context,
                UUID.randomUUID().hashCode(),
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )

            val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notification = NotificationCompat.Builder(
                context,
                "FleetDriverApp"
            )
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setColor(color)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setAutoCancel(true)
                .setSound(defaultUri)
                .setContentIntent(pendingIntent)
                .build()

            // A fresh random id posts each message as a separate notification instead of replacing
            // the previous one. This local shadows the deeplink id above.
            val notificationId = UUID.randomUUID().hashCode()
            notificationChannelHelper.notificationManager.notify(
                notificationId,
                notification
            )
        }
    }
}
