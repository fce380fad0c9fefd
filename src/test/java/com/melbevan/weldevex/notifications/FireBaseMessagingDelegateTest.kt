package com.melbevan.weldevex.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.melbevan.weldevex.main.view.MainActivityTest
import org.junit.After
import processing.NotificationProcessorTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Security

/** A push reaches the notification processor the service takes from the application's component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class FireBaseMessagingDelegateTest {

    /** Firebase's messaging component, never asked for a token. */
    class MessagingStandIn : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> =
            listOf(Component.of(NotificationProcessorTest.messagingWithoutSetUp(), FirebaseMessaging::class.java))
    }

    @After
    fun clearDevice() {
        FirebaseApp.clearInstancesForTest()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun aPushWithTypeAndIdInItsDeeplinkIsPostedForTheDriver() {
        val context: Context = RuntimeEnvironment.getApplication()
        Security.addProvider(MainActivityTest.DeviceKeyStore())
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                putString("com.google.firebase.components:" + MessagingStandIn::class.java.name, ComponentRegistrar::class.java.name)
            }
        })
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val service = Robolectric.buildService(FireBaseMessagingDelegate::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("", "Tyre pressure low")
            putString("deeplink", "app://messages?type=IMPACT&id=7")
        }))

        // The processor posts on its own background context.
        val notifications = shadowOf(manager)
        repeat(100) { if (notifications.allNotifications.isEmpty()) Thread.sleep(50) }
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("Tyre pressure low", notifications.allNotifications[0].extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
