package com.melbevan.weldevex.feature.base.bottomnav

import android.os.Looper
import app.config4.ConfigProvider
import app.core.MultiTypeHolder
import app.logout.ResultFetcher
import com.melbevan.weldevex.lib.network.response.AlertSummaryResponse
import health.api.VehicleHealthApi
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BadgesViewModelTest {

    private fun viewModel(response: Response<AlertSummaryResponse>): BadgesViewModel {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VehicleHealthApi::class.java)) { _, _, _ -> response }
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, _, _ -> null }
        return BadgesViewModel(ResultFetcher(MultiTypeHolder(null, api), config as ConfigProvider))
    }

    @Test
    fun anAlertShowsTheVehicleBadgeAndAFailureHidesIt() {
        val alerted = viewModel(Response.success(AlertSummaryResponse(false, true, null, false, null)))
        alerted.fetchAlertSummary()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, alerted.badge.value!!.shouldShowBadge)

        val failed = viewModel(Response.error(500, "".toResponseBody()))
        failed.fetchAlertSummary()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, failed.badge.value!!.shouldShowBadge)
    }
}
