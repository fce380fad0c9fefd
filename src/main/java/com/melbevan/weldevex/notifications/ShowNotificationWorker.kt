/*
 * Background work that posts one logbook notification from the job's input data, with a tap action
 * that opens MainActivity. doWork reads the text and the id, builds a PendingIntent keyed by that
 * id, posts the notification under the same id and then reports success.
 */
package com.melbevan.weldevex.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melbevan.weldevex.R
import com.melbevan.weldevex.main.view.MainActivity

class ShowNotificationWorker(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        // A missing value or one that is not a String leaves this null, and the notification then
        // has no content text.
        val notificationData = inputData.keyValueMap["notificationData"] as? String
        // A missing id or one that is not an Int falls back to 0, so all such notifications share
        // id 0 and each one replaces the last.
        val notificationId = inputData.keyValueMap["notificationId"] as? Int ?: 0

        val intent = Intent(appContext, MainActivity::class.java).apply {
            putExtra("notificationId", notificationId)
            // SINGLE_TOP sends the intent to a MainActivity that is already on top, instead of
            // stacking a new one.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Using notificationId as the request code gives each notification id its own PendingIntent;
        // FLAG_UPDATE_CURRENT swaps in the latest notificationId extra.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(appContext, "Logbook_Channel_ID")
            .setSmallIcon(R.drawable.ic_vehicle)
            .setLargeIcon(BitmapFactory.decodeResource(appContext.resources, R.drawable.ic_launcher_round))
            .setContentTitle(appContext.getString(R.string.logbook))
            .setContentText(notificationData)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup("logbook_notifications")
            .setGroupSummary(true)

        with(NotificationManagerCompat.from(appContext)) {
            val notification = builder.build()
            // With a null tag, only notificationId identifies the notification, so posting the
            // same id again updates it in place.
            notify(null, notificationId, notification)
        }
        return Result.success()
    }
}
