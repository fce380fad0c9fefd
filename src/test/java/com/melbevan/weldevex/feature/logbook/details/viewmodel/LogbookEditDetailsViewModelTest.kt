package com.melbevan.weldevex.feature.logbook.details.viewmodel

import analytics3.FordAnalytics
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.config4.ConfigProvider
import app.core.MultiTypeHolder
import app.errors2.ErrorStateMapper
import app.logbook.edit2.OnFormUpdated
import app.logbook3.LogbookTripFinder
import app.navigation5.EventChannelHolder
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import logbook.LogbookPointMapper
import logbook.api.LogbookTripService
import logbook.details.LogbookDetailsRepositoryHolder
import logout.LogoutEvent
import logout.LogoutViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import settings.mapping.UserSettingUseCase
import usersettings.UserSettingsSource
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LogbookEditDetailsViewModelTest {
    private fun step(address: String, odometer: Double) =
        LogbookTrip.Step("2024-01-01", "10:00", address, odometer, LogbookTrip.Step.Coordinates(1.0, 2.0))

    private inline fun <reified T> stub(value: Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> value } as T

    @Test
    fun saveIsEnabledOnlyForAChangedTripWithBothAddressesAndValidOdometers() {
        val trip = LogbookTrip("t1", "d1", null, null, null, null, null, step("Start", 100.0), step("End", 200.0),
            TripCategory.NONE, 3, "1h", DistanceUnit.KM)
        val finder = LogbookTripFinder().apply { trips = listOf(trip) }
        val viewModel = LogbookEditDetailsViewModel(
            finder, LogbookDetailsRepositoryHolder(MultiTypeHolder(null)), ErrorStateMapper,
            LogbookPointMapper(UserSettingUseCase(stub<UserSettingsSource>(null))), stub<FordAnalytics>(null),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            stub<ConfigProvider>(false), EventChannelHolder(), SavedStateHandle(),
        )
        viewModel.initialise("t1")
        assertEquals(false, viewModel.state.value.content.isSaveEnabled)

        val newEnd = trip.copy(end = step("End", 250.0))
        viewModel.onEvent(OnFormUpdated(newEnd))
        val content = viewModel.state.value.content
        assertEquals(true, content.isSaveEnabled)
        assertEquals(newEnd, finder.selectedTrip)
        // Only the end odometer changed: the flag that sends the end point's odometer.
        assertEquals(listOf(false, false, false, true), content.formValidationResult.run {
            listOf(startDateValid, startTimeValid, endDateValid, endTimeValid)
        })

        viewModel.onEvent(OnFormUpdated(newEnd.copy(start = step("", 100.0))))
        assertEquals(false, viewModel.state.value.content.isSaveEnabled)
    }

    @Test
    fun theLogoutButtonOfAFailedSaveLogsOut() {
        val trip = LogbookTrip("t1", "d1", null, null, null, null, null, step("Start", 100.0), step("End", 200.0),
            TripCategory.NONE, 3, "1h", DistanceUnit.KM)
        val finder = LogbookTripFinder().apply { trips = listOf(trip) }
        // The server answers that the driver has no record, whose dialog's one button logs out.
        val service = stub<LogbookTripService>(
            Response.error<Unit>(404, """{"errorCode":"DRIVER_RECORD_NOT_FOUND"}""".toResponseBody()),
        )
        var logouts = 0
        val viewModel = LogbookEditDetailsViewModel(
            finder, LogbookDetailsRepositoryHolder(MultiTypeHolder(null, service)), ErrorStateMapper,
            LogbookPointMapper(UserSettingUseCase(stub<UserSettingsSource>(DistanceUnit.KM))), stub<FordAnalytics>(null),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() { logouts++ }
            },
            stub<ConfigProvider>(false), EventChannelHolder(), SavedStateHandle(),
        )
        viewModel.initialise("t1")
        viewModel.onEvent(OnFormUpdated(trip.copy(end = step("End", 250.0))))

        viewModel.save()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = viewModel.state.value.content.errorState as APIError.APIErrorDialog
        dialog.dialogInfo.confirmAction()

        assertEquals(1, logouts)
    }
}
