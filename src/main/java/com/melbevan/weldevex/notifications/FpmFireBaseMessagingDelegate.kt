/*
 * Turns data-only push messages into system notifications and starts push registration again
 * whenever the messaging token changes. onMessageReceived reads the title and body from the
 * message's data map, builds a tap action that opens MainActivity and posts the notification
 * through the notification manager exposed by localNotificationGenerator. onNewToken does not use
 * the new token value; it launches tokenRepository.ensureRegistered() in a new scope built on the
 * injected coroutineContext. Hilt fills the injected fields when the service is created.
 */
package com.melbevan.weldevex.notifications

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.melbevan.weldevex.R
import com.melbevan.weldevex.main.view.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.messages.mapping2.NotificationChannelHelper as LocalNotificationGenerator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import resources.ResourceProvider
import app.push.registration.PushRegistrationManager as TokenRepository
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Firebase messaging service that shows incoming push notifications and handles FCM token refreshes.
 */
@AndroidEntryPoint
class FpmFireBaseMessagingDelegate : FirebaseMessagingService() {

    @Inject
    lateinit var coroutineContext: CoroutineContext

    @Inject
    internal lateinit var tokenRepository: TokenRepository

    @Inject
    lateinit var localNotificationGenerator: LocalNotificationGenerator

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Called when there is a notification.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val payload = message.data
        // A missing key becomes an empty string, so a payload without either key fails the blank
        // check below and nothing is posted.
        val title = payload["title"] ?: ""
        val body = payload["body"] ?: ""

        val notificationColor = resourceProvider.resources.getColor(R.color.foreground_secondary)

        // Both values need some non-whitespace text; for example, a title of " " posts nothing,
        // whatever the body is.
        if (title.isNotBlank() && body.isNotBlank()) {
            val notifyIntent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)

            // FLAG_ONE_SHOT lets the tap action fire only once, and FLAG_IMMUTABLE stops other
            // apps from changing the wrapped intent.
            var flag = 0
            flag = flag or PendingIntent.FLAG_ONE_SHOT
            flag = flag or PendingIntent.FLAG_IMMUTABLE

            // A random request code gives each notification its own PendingIntent instead of
            // reusing an existing one that has a matching intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                UUID.randomUUID().hashCode(),
                notifyIntent,
                flag
            )

            val uncoUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notification = NotificationCompat.Builder(this, "FordProMobile")
                .setSmallIcon(R.drawable.ic_brand_app_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(notificationColor)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setSound(uncoUri)
                .setContentIntent(pendingIntent)
                .build()

            // A new random id for each message keeps it as a separate notification instead of
            // replacing the one shown before.
            val notificationId = UUID.randomUUID().hashCode()
            localNotificationGenerator.notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * Called when the FCM token is refreshed.
     */
    override fun onNewToken(token: String) {
        Timber.tag("newToken").d("FCM token refreshed")

        // The scope is created for each call and stored nowhere, so nothing here cancels the
        // launched job.
        CoroutineScope(coroutineContext).launch {
            tokenRepository.ensureRegistered()
        }
    }
}
