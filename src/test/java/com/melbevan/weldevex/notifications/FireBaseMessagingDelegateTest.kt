package com.melbevan.weldevex.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.UserRoleProvider
import app.notify.RumEventMapper
import app.prefs2.PreferenceDataStoreRepository
import com.google.firebase.messaging.RemoteMessage
import context.ContextHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import processing.NotificationProcessor
import processing.NotificationProcessorTest

@RunWith(RobolectricTestRunner::class)
class FireBaseMessagingDelegateTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPushWithTypeAndIdInItsDeeplinkIsPostedForTheDriver() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val preferences = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        val service = Robolectric.buildService(FireBaseMessagingDelegate::class.java).create().get()
        runBlocking {
            // The processor's context carries this block's job, so the block waits for the launched post.
            service.notificationProcessor = NotificationProcessor(
                UserRoleProvider(preferences, RumEventMapper(20)),
                NotificationChannelHelper(manager, RumEventMapper(20)),
                ContextHolder(context),
                coroutineContext,
                NotificationProcessorTest.pushRegistration(),
            )
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("", "Tyre pressure low")
                putString("deeplink", "app://messages?type=IMPACT&id=7")
            }))
        }

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Tyre pressure low", posted[0].extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
