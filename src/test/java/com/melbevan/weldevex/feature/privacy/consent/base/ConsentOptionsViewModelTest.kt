package com.melbevan.weldevex.feature.privacy.consent.base

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics3.VehicleAnalyticsReporter
import app.analytics.identity.FleetDataCoordinator
import app.analytics3.ProductAnalytics
import app.bralenia.BraleNiaRepositoryImpl
import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import app.database.ChecklistDaoDataSource
import app.database.TaskHost
import app.datetime.VehicleDateFormatter
import app.di.AppComponent
import app.navigation5.ConsentOptionsScreen
import app.navigation5.EventChannelHolder
import app.navigation5.FleetManagerOverviewScreen
import app.logbook.status.LogbookStatusManager
import app.logbook3.LogbookApi
import app.navigation5.NavigateTo
import app.network.user.UserProfileApi
import app.notify.RumEventMapper
import app.service.ServiceHolder
import app.session.UserPropertiesUseCase
import app.session.UserSessionInitializer
import app.user.details.GetUserDetailsUseCase
import app.telemetry.bridge.Logger2
import app.vehicle.mapping.VehicleMapper
import brivitro.DriverHolder
import com.melbevan.weldevex.lib.network.response.UserDetailsResponse
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import dispatchers.AppDispatcherProvider
import java.security.Security
import java.util.concurrent.CopyOnWriteArrayList
import logout.LogoutEvent
import logout.LogoutViewModel
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import vehicle.api.VehicleApi
import vehicle2.VehicleModelTracker

/**
 * The consent options: the option chosen is stored, and the session check it starts asks the server
 * for the user's profile, whose answer routes the user on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class ConsentOptionsViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    /** The logout use case needs the checklist database and the push token, which are not here. */
    private class NoLogout : LogoutViewModel {
        override val logoutEvent: LiveData<LogoutEvent> = MutableLiveData()
        override fun logout() {}
    }

    @Test
    fun anAcceptedOptionIsStoredAndSent() {
        val application = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(application)
        val component = (application as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        val settings = component.provideAnalyticsSettings()
        component.analyticsProvider.setCached(AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), settings))
        // The server is an outside service, and the app's JSON adapters name their fields by hidden
        // strings: the profile API is answered here, and the app's Retrofit answers every other call
        // with an empty reply.
        val sent = CopyOnWriteArrayList<String>()
        val profileApi = object : UserProfileApi {
            override suspend fun getUserProfile(): retrofit2.Response<UserDetailsResponse> {
                sent += "user/profile"
                return retrofit2.Response.success(UserDetailsResponse("FLEET_MANAGER", "u1", "c1", "GB", "Fleet", null, null))
            }
        }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        component.retrofitProvider.setCached((component.retrofitProvider.get() as Retrofit).newBuilder().client(client).build())
        val retrofit = component.retrofitProvider.get() as Retrofit
        val config = component.configProvider.get() as ConfigProvider
        val tracker = component.analyticsProvider.get() as ProductAnalytics
        // The session check as the app's factory builds it (createLogbookViewModel), but for the
        // checklist database, whose generated code hides its calls: only a driver's way reads it.
        val noChecklists = ChecklistDaoDataSource(null as TaskHost?, null, null)
        val sessionCheck = UserSessionInitializer(
            VehicleModelTracker(
                BraleNiaRepositoryImpl(ServiceHolder(retrofit.create(VehicleApi::class.java), 0), noChecklists, noChecklists, VehicleMapper(), RumEventMapper(28)),
                VehicleAnalyticsReporter(tracker)
            ),
            DriverDataAdapter(GetUserDetailsUseCase(profileApi, RumEventMapper(9), component.provideUserProfileStore())),
            config,
            LogbookStatusManager(config, tracker, component.providePreferenceDataStoreRepository(), Logger2().apply { delegate = retrofit.create(LogbookApi::class.java) }),
            UserPropertiesUseCase(VehicleDateFormatter(application, 1), VehicleDateFormatter(application, 4), tracker),
            AppComponent.provideLocationRepository(component),
            FleetDataCoordinator(application, config, component.provideAmplitudeExperiments(), component.authProvider.get() as AppDispatcherProvider),
            component.providePreferenceDataStoreRepository(),
        )
        val navigator = EventChannelHolder()
        val viewModel = ConsentOptionsViewModel(settings, NoLogout(), sessionCheck, DriverHolder(), navigator)

        viewModel.onPrivacyConsentSelected(true)
        var next: NavigateTo? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = navigator.channel.tryReceive().getOrNull() as NavigateTo?
            Thread.sleep(20)
        }

        assertTrue(settings.preferences.sharedPreferences.getBoolean("KEY_ANALYTICS_ENABLED", false))
        assertEquals(listOf("user/profile"), sent)
        assertEquals(FleetManagerOverviewScreen.INSTANCE.route, next?.route)
        assertEquals(ConsentOptionsScreen.INSTANCE.route, next?.popUpToRoute)
    }
}
