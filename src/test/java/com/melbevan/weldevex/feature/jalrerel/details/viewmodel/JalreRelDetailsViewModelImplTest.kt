package com.melbevan.weldevex.feature.jalrerel.details.viewmodel

import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.network.user.UserProfileApi
import app.profile.UserProfileDataCache
import app.startup.PrivacyAnalyticsSettings
import app.usecase.UseCase
import app.user.details.GetUserDetailsUseCase
import app.vehicle.VehicleDetailsLoader
import app.vehicle.health.VehicleDetailsRepository
import app.vehicle.health.VehicleInfoRepository
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.melbevan.weldevex.lib.network.response.UserDetailsResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import provider.ContextProvider
import retrofit2.Response
import storage.AmplitudeExperiments
import vehiclehealth.VehicleHealthDelegate

/** A load of the diesel exhaust fluid screen ends when the screen's view model is cleared. */
@RunWith(RobolectricTestRunner::class)
class JalreRelDetailsViewModelImplTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun clearingTheViewModelCancelsItsLoad() {
        val context = RuntimeEnvironment.getApplication()
        var cancelled = false
        val profileApi = object : UserProfileApi {
            override suspend fun getUserProfile(): Response<UserDetailsResponse> =
                try { awaitCancellation() } finally { cancelled = true }
        }
        val loader = VehicleDetailsLoader(
            UseCase<VehicleInfoRepository?>(null) as UseCase<VehicleInfoRepository>,
            UseCase(GetUserDetailsUseCase(profileApi, { error("no profile") }, UserProfileDataCache(context.getSharedPreferences("profile", Context.MODE_PRIVATE)))),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VehicleDetailsRepository::class.java)) { _, _, _ -> null } as VehicleDetailsRepository
        )
        val settings = object : PrivacyAnalyticsSettings {
            override val preferences = AmplitudeExperiments(context.getSharedPreferences("analytics", Context.MODE_PRIVATE), 0)
        }
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = JalreRelDetailsViewModelImpl(
                ContextProvider(context),
                VehicleHealthDelegate(loader),
                AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), settings)
            ) as T
        })[JalreRelDetailsViewModelImpl::class.java]

        viewModel.vehicleId = "vehicle"
        viewModel.loadJalreRel()
        ShadowLooper.idleMainLooper()
        store.clear()
        ShadowLooper.idleMainLooper()

        assertTrue(cancelled)
    }
}
