package com.melbevan.weldevex.feature.home.charging.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics3.ProductAnalytics
import app.calmelio.CloseEvent
import app.calmelio.OpenHistoryEvent
import app.charging.CalendarHolder
import app.charging.CylaTiaDetailsMapper
import app.config4.BuildConfigProvider
import app.datetime.VehicleDateFormatter
import app.home.charging.CalmeLioEnergyFetcher
import app.home.charging.CalmeLioTypeFetcher
import app.locale.LocaleUtils
import app.logbook2.LogbookPdfExporter
import app.navigation5.AppNavigator
import app.vehicle.mapping.ErrorDialogMapper
import cylatia.CylaTiaApi
import java.lang.reflect.Proxy
import java.util.Calendar
import logout.LogoutViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import resources.ResourceProvider
import retrofit2.Response

/** The fleet chargers' download hands the report to the share sheet, whose end clears it and stays on the screen. */
@RunWith(RobolectricTestRunner::class)
class FleetChargersViewModelTest {
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun downloadGoesToTheShareSheetWhoseEndClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        val api = stub<CylaTiaApi> { if (it == "fetchFleetReport") Response.success("%PDF".toResponseBody()) else null }
        val exporter = LogbookPdfExporter(api, LocaleUtils(), VehicleDateFormatter(app, 6), ResourceProvider(app))
        val calmeLio = CalmeLioViewModel(
            CalmeLioTypeFetcher(exporter), CylaTiaDetailsMapper(), CalmeLioEnergyFetcher(exporter), ErrorDialogMapper,
            CalendarHolder(Calendar.getInstance()), stub<LogoutViewModel> { null }, stub<ProductAnalytics> { null },
            exporter, stub<BuildConfigProvider> { "app" },
        )
        val navigated = mutableListOf<String>()
        val logout = stub<LogoutViewModel> { if (it == "getLogoutEvent") MutableLiveData<Any>() else null }
        val viewModel = FleetChargersViewModel(calmeLio, logout, stub<ProductAnalytics> { null }, stub<AppNavigator> { navigated.add(it); null })
        ShadowLooper.idleMainLooper()

        viewModel.onEvent(OpenHistoryEvent)
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.state.value.shareSheetIntentFile?.endsWith(".pdf"))
        assertEquals("com.melbevan.weldevex.provider", viewModel.state.value.shareSheetAuthority)

        viewModel.onEvent(CloseEvent)
        assertNull(viewModel.state.value.shareSheetIntentFile)
        assertEquals(emptyList<String>(), navigated)
    }
}
