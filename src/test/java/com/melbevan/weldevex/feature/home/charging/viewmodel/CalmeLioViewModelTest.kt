package com.melbevan.weldevex.feature.home.charging.viewmodel

import app.analytics3.ProductAnalytics
import app.calmelio.ChargeHistoryCardReducer
import app.calmelio.downloadCylaTiaPdf
import app.charging.CalendarHolder
import app.charging.CylaTiaDetailsMapper
import app.config4.BuildConfigProvider
import app.datetime.VehicleDateFormatter
import app.home.charging.CalmeLioEnergyFetcher
import app.home.charging.CalmeLioTypeFetcher
import app.locale.LocaleUtils
import app.logbook2.LogbookPdfExporter
import app.ui.cards.MonthYearPickerData
import app.vehicle.mapping.ErrorDialogMapper
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import cylatia.CylaTiaApi
import java.lang.reflect.Proxy
import java.time.Month
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import logout.LogoutViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider
import retrofit2.Response

/** The fleet card's download asks for the report of the month picked on it while its icon loads. */
@RunWith(RobolectricTestRunner::class)
class CalmeLioViewModelTest {
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun downloadAsksForThePickedMonthsReportWhileTheIconLoads() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        lateinit var viewModel: CalmeLioViewModel
        val asked = mutableListOf<Any?>()
        val api = stub<CylaTiaApi> { name, args ->
            asked.addAll(listOf(name, args!![0], args[1], viewModel.state.value.fleetChargingHistoryCard.isDownloadIconLoading))
            Response.success("%PDF".toResponseBody())
        }
        val exporter = LogbookPdfExporter(api, LocaleUtils(), VehicleDateFormatter(app, 6), ResourceProvider(app))
        viewModel = CalmeLioViewModel(
            CalmeLioTypeFetcher(exporter), CylaTiaDetailsMapper(), CalmeLioEnergyFetcher(exporter), ErrorDialogMapper,
            CalendarHolder(Calendar.getInstance()), stub<LogoutViewModel> { _, _ -> null }, stub<ProductAnalytics> { _, _ -> null },
            exporter, stub<BuildConfigProvider> { _, _ -> "app" },
        )
        val march = MonthYearPickerData(Month.MARCH to 2024, emptyList(), emptyList())
        viewModel.setState(ChargeHistoryCardReducer("March 2024" to march, 0))

        var opened: String? = null
        viewModel.downloadCylaTiaPdf(CalmeLioType.FLEET, {}, { path, _ -> opened = path })

        assertEquals(listOf("fetchFleetReport", "2024-03-01", "2024-03-31", true), asked)
        assertEquals(true, opened?.endsWith("March 2024.pdf"))
        assertFalse(viewModel.state.value.fleetChargingHistoryCard.isDownloadIconLoading)
    }
}
