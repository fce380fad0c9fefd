package com.melbevan.weldevex.feature.settings.notifications.viewmodel

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.os.Looper
import app.core.MultiTypeHolder
import app.messages.mapping.VehicleHealthItemMapper
import app.notifications2.NotificationSettingsApi
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.network.post.NotificationSettingListRequest
import com.melbevan.weldevex.lib.network.response.NotificationSettingListResponse
import com.melbevan.weldevex.lib.network.response.NotificationSettingsDetails
import contracts.PreferencesContractImpl
import dispatchers.CoroutineDispatchers
import errors.ErrorHandlerImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import notificationdata.ApiRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.PrivacyAnalyticsSettingsImpl
import resources.ResourceProvider
import retrofit2.Response
import storage.AmplitudeExperiments

/**
 * The notifications screen's view model over the notification settings repository, built as the app's
 * DI builds it (switch 90, `provideNotificationRepository`): a switched setting is sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelImplTest {

    @Test
    fun aSwitchedSettingIsSentToTheServer() {
        val application = RuntimeEnvironment.getApplication()
        // The server is an outside service, and the app's JSON adapters name their fields by hidden
        // strings: the API is answered here.
        val sent = LinkedBlockingQueue<NotificationSettingListRequest>()
        val api = object : NotificationSettingsApi {
            override suspend fun getNotificationSettings(): Response<NotificationSettingListResponse> =
                throw UnsupportedOperationException()

            override suspend fun postNotificationSettings(notificationSettings: NotificationSettingListRequest): Response<Unit> {
                sent += notificationSettings
                return Response.success(Unit)
            }
        }
        val repository = MultiTypeHolder(
            Logger2().apply { delegate = VehicleHealthItemMapper(ResourceProvider(application), 2) },
            Logger2().apply { delegate = api },
        )
        val settings = PrivacyAnalyticsSettingsImpl(AmplitudeExperiments(application.getSharedPreferences("analytics", 0), 0))
        val viewModel = NotificationsViewModelImpl(
            CoroutineDispatchers(), ApiRepositoryImpl(repository), PreferencesContractImpl(), ErrorHandlerImpl(),
            AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), settings),
        )

        viewModel.updateNotification(NotificationSetting(MessageType.IMPACT, "Impact", "", false, false, false, true, null, null))

        var request: NotificationSettingListRequest? = null
        val end = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            request = sent.poll(20, TimeUnit.MILLISECONDS)
        }
        assertEquals(NotificationSettingListRequest(impact = NotificationSettingsDetails(false, false, false, true, null, null)), request)
    }
}
