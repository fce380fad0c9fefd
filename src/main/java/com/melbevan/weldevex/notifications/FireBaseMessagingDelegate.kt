/*
 * Receives Firebase Cloud Messaging callbacks and hands each one to a NotificationProcessor. An
 * incoming message becomes a shown notification, and a new token triggers checkPushEnabled. Each
 * callback launches its work on a new CoroutineScope built from the processor's context, so the
 * callback returns before that work finishes. onCreate must set notificationProcessor before
 * either callback reads it.
 */
package com.melbevan.weldevex.notifications

import context.ContextHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di.AppComponent
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import processing.NotificationProcessor
import timber.log.Timber

@AndroidEntryPoint
class FireBaseMessagingDelegate : FirebaseMessagingService() {
    @Inject
    lateinit var notificationProcessor: NotificationProcessor

    override fun onCreate() {
        // The processor comes from the application's component before the service starts.
        if (!this::notificationProcessor.isInitialized) {
            // The isInitialized check keeps an already injected processor rather than replacing it
            // with the entry-point one.
            notificationProcessor = EntryPoints.get(application, AppComponent::class.java).provideNotificationProcessor()
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = data?.get("").orEmpty()
        val body = data?.get("").orEmpty()
        val smallIconResId = app.R.drawable.ic_brand_app_icon
        // The cast throws ClassCastException if the processor's contextProvider is not a
        // ContextHolder.
        val accentColor = (notificationProcessor.contextProvider as ContextHolder).context
            .getColor(app.ui.components.R.color.foreground_secondary)
        // launch returns at once, so the notification appears after onMessageReceived has
        // returned.
        CoroutineScope(notificationProcessor.context).launch {
            notificationProcessor.showNotification(
                message,
                title,
                body,
                this@FireBaseMessagingDelegate,
                smallIconResId,
                accentColor
            )
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Set the same tag on every registered logger before logging
        val tag = ""
        Timber.tag(tag).i("")
        // The push check runs asynchronously after the token has been logged.
        CoroutineScope(notificationProcessor.context).launch {
            notificationProcessor.checkPushEnabled()
        }

    }


}
