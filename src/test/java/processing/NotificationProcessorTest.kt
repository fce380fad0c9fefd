package processing

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.UserRoleProvider
import app.config4.ConfigProvider
import app.contentcheck.ContentPresenceChecker
import app.database.TaskHost
import app.notify.RumEventMapper
import app.prefs2.PreferenceDataStoreRepository
import app.push.registration.PushRegistrationManager
import app.push.registration.PushTokenFetcher
import app.telemetry.bridge.Logger2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import context.ContextHolder
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationProcessorTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyMessagesWithTypeAndIdInTheirDeeplinkArePosted() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val preferences = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }
        )
        val processor = NotificationProcessor(
            UserRoleProvider(preferences, RumEventMapper(20)),
            NotificationChannelHelper(manager, RumEventMapper(20)),
            ContextHolder(context),
            coroutineContext,
            pushRegistration(),
        )
        fun message(deeplink: String) = RemoteMessage(Bundle().apply { putString("deeplink", deeplink) })

        processor.showNotification(message("app://messages?type=IMPACT&id=7"), "Title", "Body", context, android.R.drawable.ic_dialog_info, 0)
        processor.showNotification(message("app://messages?type=IMPACT"), "Title", "Body", context, android.R.drawable.ic_dialog_info, 0)

        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    companion object {
        /** Firebase's messaging, allocated without Firebase's own set-up: it is never asked for a token. */
        internal fun messagingWithoutSetUp(): FirebaseMessaging {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            return unsafeClass.getMethod("allocateInstance", Class::class.java)
                .invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
        }

        /**
         * A push registration that is never asked to register: its Firebase instance is allocated
         * without Firebase being set up, and its config answers false to every flag.
         */
        internal fun pushRegistration(): PushRegistrationManager {
            val config = Proxy.newProxyInstance(ConfigProvider::class.java.classLoader, arrayOf(ConfigProvider::class.java)) { _, method, _ ->
                if (method.returnType == Boolean::class.javaPrimitiveType) false else ""
            } as ConfigProvider
            return PushRegistrationManager(TaskHost(0), ContentPresenceChecker(Logger2(0)), config, RumEventMapper(7), PushTokenFetcher(messagingWithoutSetUp(), 1))
        }
    }
}
