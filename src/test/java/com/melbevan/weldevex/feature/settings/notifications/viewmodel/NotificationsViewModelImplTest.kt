package com.melbevan.weldevex.feature.settings.notifications.viewmodel

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core.MultiTypeHolder
import app.messages.mapping.VehicleHealthItemMapper
import app.notifications2.NotificationSettingsApi
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.settings.notifications.view.NotificationsFragment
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
import messages.connectivityError
import notificationdata.ApiRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.PrivacyAnalyticsSettingsImpl
import resources.ResourceProvider
import retrofit2.Response
import storage.AmplitudeExperiments
import uistate.FailedState

/**
 * The notifications screen's view model over the notification settings repository, built as the app's
 * DI builds it (switch 90, `provideNotificationRepository`): a switched setting is sent to the server,
 * and the screen's fragment leaves on an event once, however often it has resumed.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelImplTest {

    private val sent = LinkedBlockingQueue<NotificationSettingListRequest>()

    private fun viewModel(): NotificationsViewModelImpl {
        val application = RuntimeEnvironment.getApplication()
        // The server is an outside service, and the app's JSON adapters name their fields by hidden
        // strings: the API is answered here.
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
        return NotificationsViewModelImpl(
            CoroutineDispatchers(), ApiRepositoryImpl(repository), PreferencesContractImpl(), ErrorHandlerImpl(),
            AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), settings),
        )
    }

    @Test
    fun aSwitchedSettingIsSentToTheServer() {
        val viewModel = viewModel()

        viewModel.updateNotification(NotificationSetting(MessageType.IMPACT, "Impact", "", false, false, false, true, null, null))

        var request: NotificationSettingListRequest? = null
        val end = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            request = sent.poll(20, TimeUnit.MILLISECONDS)
        }
        assertEquals(NotificationSettingListRequest(impact = NotificationSettingsDetails(false, false, false, true, null, null)), request)
    }

    @Test
    fun anEventLeavesTheScreenOnceAfterTheScreenResumedAgain() {
        val viewModel = viewModel()
        val context = RuntimeEnvironment.getApplication()
        var navigatedUp = 0
        val navController = object : NavController(context) {
            override fun navigateUp(): Boolean {
                navigatedUp++
                return true
            }
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = NotificationsFragment()
        // The screen's view model is put in its store before the screen asks for it, and its
        // navigation controller on its view before the screen looks it up there. The screen is
        // added without a container, so its content is not composed.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
                })[NotificationsViewModelImpl::class.java]
                fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
                    if (owner != null) Navigation.setViewNavController(fragment.requireView(), navController)
                }
            }
        }, false)
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "notifications").commitNow()

        // The user leaves the app and comes back to the screen.
        controller.pause().stop().start().resume()
        viewModel.events.value = FailedState(null, connectivityError {})
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, navigatedUp)
    }
}
