package com.melbevan.weldevex.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.telemetry.bridge.Logger2
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.g
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.spec.SecretKeySpec

/** A push reaches the notification processor the service takes from the application's component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FireBaseMessagingDelegateTest.ComponentApplication::class)
class FireBaseMessagingDelegateTest {

    /** The app's component manager without App.onCreate (which cannot run here). */
    class ComponentApplication : Application(), GeneratedComponentManager<Any> {
        private val componentManager = g(Logger2(this))

        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    /** Firebase's messaging component, allocated without Firebase's own set-up: it is never asked for a token. */
    class MessagingStandIn : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val messaging = unsafeClass.getMethod("allocateInstance", Class::class.java)
                .invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
            return listOf(Component.of(messaging, FirebaseMessaging::class.java))
        }
    }

    /** The device's key store, for the encrypted preferences: one AES key under every alias. */
    class KeyStoreStandIn : KeyStoreSpi() {
        override fun engineGetKey(alias: String?, password: CharArray?): Key = SecretKeySpec(ByteArray(32), "AES")
        override fun engineContainsAlias(alias: String?) = true
        override fun engineIsKeyEntry(alias: String?) = true
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String?) = Unit
        override fun engineAliases(): Enumeration<String> = Collections.emptyEnumeration()
        override fun engineSize() = 0
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    @After
    fun clearDevice() {
        FirebaseApp.clearInstancesForTest()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun aPushWithTypeAndIdInItsDeeplinkIsPostedForTheDriver() {
        val context: Context = RuntimeEnvironment.getApplication()
        Security.addProvider(object : Provider("AndroidKeyStore", "1", "") {}.apply {
            put("KeyStore.AndroidKeyStore", KeyStoreStandIn::class.java.name)
        })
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
