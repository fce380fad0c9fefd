package com.melbevan.weldevex.feature.logbook.export.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.navigation5.EventChannelHolder
import app.navigation5.NavigateTo
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import logbook.export.LogbookExportRepository
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import roles.ExportErrorMapper
import settings.mapping.UserSettingUseCase
import usersettings.UserSettingsSource
import java.time.Month

@RunWith(RobolectricTestRunner::class)
class LogbookExportViewModelTest {
    private class Settings(val fetched: ResultType<Any?>) : UserSettingsSource {
        override suspend fun fetchDriverSettings() = fetched
        override suspend fun setDistanceUnit(distanceUnit: DistanceUnit) = fetched
        override suspend fun setPressureUnit(pressureUnit: PressureUnit) = fetched
        override fun getDistanceUnit() = DistanceUnit.KM
        override fun getEvThresholdType() = EvThresholdType.LEVEL
        override fun getEvThresholdValue(type: EvThresholdType) = 0
    }

    private fun openExport(settings: ResultType<Any?>): EventChannelHolder {
        val navigator = EventChannelHolder()
        LogbookExportViewModel(
            object : AnalyticsTracker {
                override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
                override fun setUserProperties(userProperties: Map<String, Any?>) {}
            },
            object : LogbookExportRepository {
                override suspend fun exportLogbook(month: Month, year: Int): ErrorState = ErrorState.NoError
            },
            UserSettingUseCase(Settings(settings)),
            ExportErrorMapper(),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            navigator
        )
        ShadowLooper.idleMainLooper()
        return navigator
    }

    @Test
    fun withoutTheDriversSettingsTheExportLeavesForTheVehicleHealthTabAsTheOnlyScreen() {
        assertEquals(
            NavigateTo("DRIVER_VEHICLE_HEALTH_SCREEN?tab=vehicle_health", "MAIN_NAV_GRAPH", true, false),
            openExport(ResultType.Error(ErrorState.GenericError(Exception()))).channel.tryReceive().getOrNull()
        )
        assertEquals(null, openExport(ResultType.Success(null)).channel.tryReceive().getOrNull())
    }
}
