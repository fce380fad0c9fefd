package com.melbevan.weldevex.feature.vehicle.health.viewmodel

import androidx.room.Room
import apivalue.ApiValueSource
import app.bralenia.BraleNiaRepositoryImpl
import app.checklist.flow.DriverDataAdapter
import app.notify.RumEventMapper
import app.remote.switchmaps.RemoteCommandPoller
import app.remote.switchmaps.RemoteCommandRunner
import app.service.ServiceHolder
import app.vehicle.mapping.VehicleMapper
import autherror.AuthErrorHandler
import base.BaseViewModelImpl
import app.database.ChecklistDaoDataSource
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType
import com.melbevan.weldevex.lib.model.vehiclehealth.Metrics
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import deeplink.DeeplinkCache
import dispatchers.CoroutineDispatchers
import healthapi.HealthApi
import healthapi.HealthDataSource
import healthscreen.CommandSenderImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import listitem.ListItemModel
import logging.LoggerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import remotemonitor.RemoteMonitorImpl
import repository.HealthRepository
import repository.VehicleRepository
import screenerror.ScreenError
import statemapper.StateMapper
import uistate.ContentViewState
import uistate.ErrorViewState
import uistate.IdleViewState
import vehicle2.VehicleDetailsFetcher
import vehicleheader.VehicleHeader

/** Selecting a vehicle loads its health into the screen state; a failed health call shows the screen's error. */
@RunWith(RobolectricTestRunner::class)
class VehicleHealthViewModelImplTest {
    private val onMain = object : CoroutineDispatchers() {
        override val io: CoroutineDispatcher get() = Dispatchers.Main
    }
    private val units = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    private fun viewModel(health: ResultType<VehicleHealth>, savedVin: String? = null): VehicleHealthViewModelImpl {
        // ChecklistDatabase cannot be built under test (Room init gets no auto-migration specs from its
        // dispatch), so its VehicleDetails table is made in another in-memory database, empty unless a
        // saved vehicle's vin is given.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FleetVehicleHealthDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        database.openHelper.writableDatabase.execSQL(VEHICLE_DETAILS_TABLE)
        savedVin?.let {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO VehicleDetails VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("7", "REG", it, "Van", "Transit", "2020", 0, 0, "", "", "")
            )
        }
        val dao = ChecklistDaoDataSource(database)
        // The saved vehicle is read as AppComponent.provideOutlierRepository joins it.
        val saved = VehicleRepository(fake { _, _ -> null }).apply {
            vehicleDetailsFetcher = VehicleDetailsFetcher(
                BraleNiaRepositoryImpl(ServiceHolder(fake { _, _ -> null }, 0), dao, dao, VehicleMapper(), RumEventMapper(28))
            )
        }
        val details = VehicleDetails("REG", "7", "Van", "Transit", "VIN1", "2020", false, 0, null, null)
        val healthApi = object : HealthApi {
            override val dataSource = object : HealthDataSource {
                override suspend fun getVehicleHealth(distanceUnit: String) = health.also { units += distanceUnit }
            }
        }
        val mapper = fake<StateMapper> { name, args ->
            if (name == "map") ContentViewState(listOf(ListItemModel((args[0] as VehicleInfo?)?.vehicleName ?: "none", "")))
            else IdleViewState(null)
        }
        return VehicleHealthViewModelImpl(
            object : HealthRepository { override suspend fun load() = ResultType.Success(details) },
            saved, onMain, BaseViewModelImpl(), object : ApiValueSource { override fun current() = DistanceUnit.MILES },
            healthApi, AuthErrorHandler(), RemoteMonitorImpl(),
            CommandSenderImpl(RemoteCommandRunner(DriverDataAdapter(), RemoteCommandPoller(DriverDataAdapter()))),
            mapper, fake<DeeplinkCache> { _, _ -> null }, LoggerImpl(),
        )
    }

    @Test
    fun theSelectedVehiclesHealthFillsTheScreenAndAFailedCallShowsItsError() {
        val info = VehicleInfo("VIN1", "7", "Van", FuelType.DIESEL, Metrics(null, null, null, null, null, null, 0), null, "s")
        val loaded = viewModel(ResultType.Success(VehicleHealth(info)))
        loaded.updateVehicle()
        ShadowLooper.idleMainLooper()
        val state = loaded.stateFlow.value
        assertTrue(state is ContentViewState)
        assertEquals(listOf(ListItemModel("Van", "")), state.data.healthItems.data)
        assertEquals(listOf("Miles"), units)

        val failed = viewModel(ResultType.Error(ErrorState.ConnectivityError))
        failed.updateVehicle()
        ShadowLooper.idleMainLooper()
        val error = failed.stateFlow.value
        assertTrue(error is ErrorViewState && error.error is ScreenError.Connectivity)
    }

    @Test
    fun anAuthorizationFailureReachesTheScreenAsItsApiError() {
        val failed = viewModel(ResultType.Error(ErrorState.AuthorizationError(ApiErrorCode.DRIVER_RECORD_NOT_FOUND)))
        failed.updateVehicle()
        ShadowLooper.idleMainLooper()
        assertEquals(ApiErrorCode.DRIVER_RECORD_NOT_FOUND, failed.authError().value)
    }

    /** The loaded vehicle heads the screen, so selecting the same saved vehicle again loads nothing more. */
    @Test
    fun theShownVehicleHeadsTheScreenAndIsNotLoadedAgain() {
        val info = VehicleInfo("VIN1", "7", "Van", FuelType.DIESEL, Metrics(null, null, null, null, null, null, 0), null, "s")
        val viewModel = viewModel(ResultType.Success(VehicleHealth(info)), savedVin = "VIN1")
        viewModel.updateVehicle()
        ShadowLooper.idleMainLooper()
        assertEquals(VehicleHeader("VIN1", "Van", null), viewModel.stateFlow.value.data.vehicle.data)

        viewModel.updateVehicle()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Miles"), units)
    }

    private companion object {
        const val VEHICLE_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS `VehicleDetails` (`vehicleId` TEXT NOT NULL, " +
            "`registrationNumber` TEXT NOT NULL, `vin` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModel` TEXT NOT NULL, " +
            "`vehicleYear` TEXT NOT NULL, `vehicleChecklistCompleted` INTEGER NOT NULL, `unresolvedIssueCount` INTEGER NOT NULL, " +
            "`imageUrl` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `applicationId` TEXT NOT NULL, PRIMARY KEY(`vehicleId`))"
    }
}
