package com.melbevan.weldevex.feature.home.charging.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics3.ProductAnalytics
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
import charging.ui.ChargerEventLambda
import cylatia.CylaTiaApi
import java.lang.reflect.Proxy
import java.util.Calendar
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import resources.ResourceProvider

/** The driver's charger screen: its share-sheet reset clears the shared report and stays on the screen. */
@RunWith(RobolectricTestRunner::class)
class DriverCylaTiaViewModelTest {
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun shareSheetResetClearsTheReportWithoutLeaving() {
        val app = RuntimeEnvironment.getApplication()
        val exporter = LogbookPdfExporter(stub<CylaTiaApi> { null }, LocaleUtils(), VehicleDateFormatter(app, 6), ResourceProvider(app))
        val calmeLio = CalmeLioViewModel(
            CalmeLioTypeFetcher(exporter), CylaTiaDetailsMapper(), CalmeLioEnergyFetcher(exporter), ErrorDialogMapper,
            CalendarHolder(Calendar.getInstance()), stub<LogoutViewModel> { null }, stub<ProductAnalytics> { null },
            exporter, stub<BuildConfigProvider> { "app" },
        )
        val navigated = mutableListOf<String>()
        val navigator = stub<AppNavigator> { navigated.add(it); null }
        val logout = stub<LogoutViewModel> { if (it == "getLogoutEvent") MutableLiveData<Any>() else null }
        val viewModel = DriverCylaTiaViewModel(calmeLio, logout, navigator, stub<ProductAnalytics> { null })
        calmeLio.setState { it.copy(shareSheetIntentFile = "report.pdf", shareSheetAuthority = "provider") }

        ChargerEventLambda(viewModel, 5).invoke()
        ShadowLooper.idleMainLooper()

        assertNull(calmeLio.state.value.shareSheetIntentFile)
        assertNull(viewModel.state.value.shareSheetIntentFile)
        assertEquals(emptyList<String>(), navigated)
    }
}
