package com.melbevan.weldevex.feature.association.vinassociation.viewmodel

import analytics.AnalyticsTracker
import analytics3.AmplitudeAnalyticsTracker
import apierror.ApiErrorDialogViewModelImpl
import app.checklist.flow.DriverDataAdapter
import app.datasource.AppDataHelper
import app.notify.TimeProvider
import app.vehicle3.VehicleDetailsMapper
import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.melbevan.weldevex.lib.model.association.vehiclesearch.VehicleResults
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import dispatchers.CoroutineDispatchers
import errorhandling.ErrorHandlingViewModelImpl
import errorstates.ErrorStatesImpl
import handlers.LoadingHandlerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.PrivacyAnalyticsSettingsImpl
import storage.AmplitudeExperiments
import vehicle.VehicleNavigator
import vehicle.VehicleRepository

/** A VIN search turns the search off until its results are loaded into the screen's list; an API error reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class VehicleSearchViewModelImplTest {

    @Test
    fun aSearchedVinsResultsReachTheListAndAnApiErrorReachesTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        val onMain = object : CoroutineDispatchers() {
            override val io: CoroutineDispatcher get() = Dispatchers.Main
        }
        val preferences = AmplitudeExperiments(context.getSharedPreferences("search", Context.MODE_PRIVATE), 0)
        val tracker = object : AnalyticsTracker {
            override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
            override fun setUserProperties(userProperties: Map<String, Any?>) {}
        }
        val viewModel = VehicleSearchViewModelImpl(
            onMain, onMain, LoadingHandlerImpl(), ApiErrorDialogViewModelImpl(), ErrorStatesImpl(), ErrorHandlingViewModelImpl(),
            VehicleRepository(DriverDataAdapter(), VehicleDetailsMapper(TimeProvider(0), 0), AppDataHelper(null, null, null)),
            AmplitudeAnalyticsTracker(Amplitude(Configuration("key", context)), PrivacyAnalyticsSettingsImpl(preferences)),
            tracker, VehicleNavigator(), preferences
        )

        viewModel.vin.value = "VIN1"
        viewModel.onSearch()
        ShadowLooper.idleMainLooper()
        assertEquals(false, viewModel.isSearchEnabled.value)

        val results = VehicleResults("VIN1", "DIESEL", "AB12", "Ford", "Transit", "Van", "7", "VIN1", "2020")
        viewModel.loadVehicleResults(results)
        ShadowLooper.idleMainLooper()
        assertEquals(results, viewModel.searchResults.value)
        assertEquals(true, viewModel.isSearchEnabled.value)
        assertEquals(false, viewModel.isDataCollectionConsentVisible.value)

        viewModel.onApiError(ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND)
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.errorEvents().value)
    }
}
