package com.melbevan.weldevex.feature.productivity.presentation.view

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.mainNavHostWith
import deeplink.DeepLinkCacheImpl
import dispatchers.CoroutineDispatchers
import errorhandling.ErrorStateDelegateImpl
import handlers.ApiErrorHandlerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productivitystate.ProductivityStatus
import repository.ProductivityRepository
import status.StatusProviderImpl

/** The splash screen's way to the productivity screen: the screen opens and loads its data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class ProductivityFragmentTest {

    @Test
    fun opensAndLoads() {
        val application = RuntimeEnvironment.getApplication() as MainActivityTest.ComponentApplication
        val component = application.generatedComponent() as AppComponent
        val loads = mutableListOf<String>()
        val repository = object : ProductivityRepository {
            override suspend fun loadProductivity(vin: String): ResultType<Unit> {
                loads += vin
                return ResultType.Success(Unit)
            }
        }
        val tracker = AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", application)), component.provideAnalyticsSettings())
        val productivityViewModel = ProductivityViewModelImpl(
            repository, tracker, ErrorStateDelegateImpl(), CoroutineDispatchers(), ApiErrorHandlerImpl(),
            StatusProviderImpl(), tracker, DeepLinkCacheImpl()
        )
        val navHost = mainNavHostWith(productivityViewModel)
        // The screen's compose content takes the compose-era productivity view model, whose checklist
        // database cannot be built here: the window goes, so the content is not composed.
        navHost.requireActivity().run { windowManager.removeViewImmediate(window.decorView) }

        NavHostFragment.findNavController(navHost).navigate(R.id.direction_splash_to_productivity, Bundle().apply { putString("vin", "") })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ProductivityFragment)
        assertEquals(listOf(""), loads)
        assertEquals(ProductivityStatus.LOADED, productivityViewModel.uiState.value.status)
    }
}
