package com.melbevan.weldevex.feature.association.vinassociation.viewmodel

import app.ui.shownWindows
import analytics.AnalyticsTracker
import analytics3.AmplitudeAnalyticsTracker
import apierror.ApiErrorDialogViewModelImpl
import app.checklist.flow.DriverDataAdapter
import app.datasource.AppDataHelper
import app.notify.TimeProvider
import app.vehicle3.VehicleDetailsMapper
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.SavedStateHandle
import app.analytics3.ProductAnalytics
import app.config4.ConfigProvider
import app.navigation5.EventChannelHolder
import app.resources.AppResources.StringResources
import app.ui.vinfilter.VehicleSearchRoute
import app.vehicle.errors.ErrorStateMapper
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import analytics3.VehicleAnalyticsReporter
import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Proxy
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import vehicle.tracking.RepositoryHolder
import vehicle.tracking.VehicleAssignmentTracker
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

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /** On the driver's vehicle search, a vehicle enlisted in FTE shows the sheet that says so; its OK closes it. */
    @Test
    fun anFteEnlistedVehicleShowsItsSheetOnTheVehicleSearch() {
        val context = RuntimeEnvironment.getApplication()
        // Built as the view-model factory's branch 11 builds it; the association is not used here.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val model = DriverVehicleSearchViewModel(
            unsafe.allocateInstance(RepositoryHolder::class.java) as RepositoryHolder,
            VehicleAssignmentTracker(stub<ProductAnalytics>(), TimeProvider(0)), VehicleAnalyticsReporter(stub<ProductAnalytics>()),
            VehicleRepository(DriverDataAdapter(), VehicleDetailsMapper(TimeProvider(0), 0), AppDataHelper(null, null, null)),
            DriverDataAdapter(25),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            stub<ConfigProvider>(), EventChannelHolder(), SavedStateHandle(), ErrorStateMapper(),
        )
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VehicleSearchRoute(model) }
        settle()

        // What the list's tap on a vehicle without a valid FTE association calls.
        model.onShowInvalidFteAssociation(true)
        settle()
        // The sheet opens in a window of its own.
        val windows = shownWindows().mapNotNull { composeRoot(it) }
        val nodes = windows.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        fun shown(text: String) = nodes.firstOrNull { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        assertTrue(shown(context.getString(StringResources.enlisted_in_fte)) != null)

        shown(context.getString(StringResources.ok))!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(false, model.shouldShowBottomSheet.value)
    }
}
