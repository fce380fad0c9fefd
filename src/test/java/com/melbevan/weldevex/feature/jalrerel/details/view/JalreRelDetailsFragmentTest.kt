package com.melbevan.weldevex.feature.jalrerel.details.view

import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.startup.PrivacyAnalyticsSettings
import app.usecase.UseCase
import app.user.details.GetUserDetailsUseCase
import app.vehicle.VehicleDetailsLoader
import app.vehicle.health.VehicleDetailsRepository
import app.vehicle.health.VehicleInfoRepository
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.Indicators
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import indicator.Severity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ContextProvider
import storage.AmplitudeExperiments
import vehiclehealth.VehicleHealthDelegate

/** The diesel exhaust fluid screen shows the level passed in its arguments without loading it. */
@RunWith(RobolectricTestRunner::class)
class JalreRelDetailsFragmentTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun showsTheLevelPassedInItsArguments() {
        val context = RuntimeEnvironment.getApplication()
        val settings = object : PrivacyAnalyticsSettings {
            override val preferences = AmplitudeExperiments(context.getSharedPreferences("analytics", Context.MODE_PRIVATE), 0)
        }
        // With the level in the arguments nothing is loaded, so the loader's sources are never used.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VehicleDetailsRepository::class.java)) { _, _, _ -> null }
        val loader = VehicleDetailsLoader(
            UseCase<VehicleInfoRepository?>(null) as UseCase<VehicleInfoRepository>,
            UseCase<GetUserDetailsUseCase?>(null) as UseCase<GetUserDetailsUseCase>,
            repository as VehicleDetailsRepository
        )
        val viewModel = JalreRelDetailsViewModelImpl(
            ContextProvider(context),
            VehicleHealthDelegate(loader),
            AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), settings)
        )
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen's view model is put in its store before the screen asks for it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f.viewModelStore, factory)[JalreRelDetailsViewModelImpl::class.java]
            }
        }, false)
        // The screen looks its navigation controller up from its view.
        Navigation.setViewNavController(activity.window.decorView, NavController(context))
        val jalreRel = JalreRel(true, 80, "%", 1200.0, "km", Indicators(JalreRelIndicator.OK))
        val fragment = JalreRelDetailsFragment().apply {
            arguments = bundleOf("jalreRelArgs" to JalreRelArgs("vehicle", jalreRel))
        }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("vehicle", viewModel.vehicleId)
        assertEquals(Severity.GREEN, viewModel.detailsLiveData.value?.severity)
        assertEquals("80 percent", viewModel.detailsLiveData.value?.levelText)
        assertFalse(fragment.binding.refreshLayout.isRefreshing)
    }
}
