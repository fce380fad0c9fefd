package com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics3.ProductAnalytics
import app.api.OnSaveClicked
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.navigation5.NavCommand
import app.vehicle.health.GdprRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverPrivacyModeViewModelTest {

    @Test
    fun savingAPrivacyModeStoresItThroughTheRepository() {
        val saved = ArrayList<GdprType>()
        val repository = object : GdprRepository {
            override suspend fun sendRequest(vehicleId: String, segmentId: String?): ResultType<GdprType> =
                ResultType.Success(GdprType.ALL_DATA_ON)

            override suspend fun saveGdprType(vehicleId: String?, segmentId: String?, gdprType: GdprType) {
                saved.add(gdprType)
            }
        }
        val analytics = object : ProductAnalytics {
            override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
            override fun setUserProperties(userProperties: Map<String, Any?>) {}
        }
        val navigator = object : AppNavigator {
            override val channel = Channel<NavCommand>(Channel.UNLIMITED)
        }
        val viewModel = DriverPrivacyModeViewModel(navigator, analytics, repository, NavArgsDecoder(), SavedStateHandle())

        viewModel.onEvent(OnSaveClicked(GdprType.GPS_OFF))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(GdprType.GPS_OFF), saved)
        assertFalse(viewModel.state.value.isLoading)
    }
}
