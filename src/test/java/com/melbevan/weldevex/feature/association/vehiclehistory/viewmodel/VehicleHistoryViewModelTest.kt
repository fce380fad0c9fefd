package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

import analytics3.VehicleAnalyticsReporter
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.analytics3.ProductAnalytics
import app.checklist.flow.DriverDataAdapter
import app.database.ChecklistDaoDataSource
import app.navigation5.AppNavigator
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.vehicle.data.VehicleRepositoryImpl
import app.vehicle.mapping.VehicleMapper
import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import com.melbevan.weldevex.lib.network.response.AssignedVehicleResponse
import com.melbevan.weldevex.lib.network.response.VehicleDetailsResponse
import com.melbevan.weldevex.lib.network.response.VehicleHistoryResponse
import com.melbevan.weldevex.lib.network.response.VehicleResponse
import java.lang.reflect.Proxy
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response
import vehicle.api.VehicleApi
import vehicle.tracking.RepositoryHolder
import vehiclehistoryusecase.GetVehicleHistoryUseCaseImpl

/** Opened without vehicles in its arguments, as every screen opens it, the history fetches the driver's vehicles and lists them. */
@RunWith(RobolectricTestRunner::class)
class VehicleHistoryViewModelTest {

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aHistoryOpenedWithoutVehiclesFetchesAndListsThem() {
        val van = VehicleDetailsResponse("REG1", "VIN1", "7", "Van", "Transit", "2020", false, 0, null, null)
        val api = object : VehicleApi {
            override suspend fun getAssignedVehicle(): Response<AssignedVehicleResponse> = error("not asked")
            override suspend fun getVehicleHistory() =
                Response.success(VehicleHistoryResponse(listOf(VehicleResponse("2024-01-01", "2024-02-01", van))))
        }
        // The association repository is not used by the fetch; its tables live in memory.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FleetVehicleHealthDatabase::class.java).build()
        val dao = ChecklistDaoDataSource(database)
        val logout = object : LogoutViewModel {
            override val logoutEvent = MutableLiveData<LogoutEvent>()
            override fun logout() {}
        }
        val mapper = VehicleDetailsMapper(TimeProvider(24), 0)
        val viewModel = VehicleHistoryViewModel(
            RepositoryHolder(VehicleRepositoryImpl(DriverDataAdapter(), dao, dao, VehicleMapper(), mapper, NotificationHelper(0))),
            logout, VehicleAnalyticsReporter(stub<ProductAnalytics>()), stub<AppNavigator>(),
            GetVehicleHistoryUseCaseImpl(api, mapper),
        )

        viewModel.initState(VehicleHistoryArgs(comingFromSplash = true))
        ShadowLooper.idleMainLooper()

        val state = viewModel.uiState.value
        assertTrue(state is UiState.Content)
        assertEquals(listOf("VIN1" to "2024-02-01"), state.data.items.map { it.details.vin to it.dateTo })
        assertTrue(state.data.isComingFromSplash)
    }
}
