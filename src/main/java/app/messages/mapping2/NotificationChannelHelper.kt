/*
 * Registers the high-importance "FleetDriverApp" notification channel as soon as an instance is
 * built, so posts to that channel id have a channel to use.
 */
package app.messages.mapping2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import app.notify.RumEventMapper as MetadataMapper

class NotificationChannelHelper(
    val notificationManager: NotificationManager,
    val notificationMetadataHelper: MetadataMapper
) {

    init {
        val channel = NotificationChannel(
            "FleetDriverApp",
            "FleetDriverApp",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setLightColor(Color.CYAN)
            canShowBadge()
            setShowBadge(true)
        }

        notificationManager.createNotificationChannel(channel)
    }
}
