package processing

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.UserRoleProvider
import app.notify.RumEventMapper
import app.prefs2.PreferenceDataStoreRepository
import com.google.firebase.messaging.RemoteMessage
import java.io.File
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
        )
        fun message(deeplink: String) = RemoteMessage(Bundle().apply { putString("deeplink", deeplink) })

        processor.showNotification(message("app://messages?type=IMPACT&id=7"), "Title", "Body", context, android.R.drawable.ic_dialog_info, 0)
        processor.showNotification(message("app://messages?type=IMPACT"), "Title", "Body", context, android.R.drawable.ic_dialog_info, 0)

        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
