package com.weldevex.feature.user.browse.vehicles.viewmodel

import app.vehicles.VehiclesApi
import com.weldevex.feature.browse.vehicles.base.model.BrowseVehiclesResponse
import com.weldevex.feature.browse.vehicles.base.model.VehicleResponse
import datastore.DataStoreImpl
import dispatchers.CoroutineDispatchers
import handlers.ApiErrorHandlerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import refresh.RefreshDelegateImpl
import repository.VehicleRepository
import retrofit2.Response

/** The browse screen loads the user's fleet from the vehicles call into its list. */
@RunWith(RobolectricTestRunner::class)
class BrowseVehiclesViewModelImplTest {

    private val onMain = object : CoroutineDispatchers() {
        override val io: CoroutineDispatcher get() = Dispatchers.Main
    }

    private fun viewModel(response: Response<BrowseVehiclesResponse>) = BrowseVehiclesViewModelImpl(
        ApiErrorHandlerImpl(),
        VehicleRepository(object : VehiclesApi {
            override suspend fun fetchVehicles() = response
        }),
        onMain, RefreshDelegateImpl(), DataStoreImpl()
    )

    @Test
    fun loadedVehiclesFillTheListAndAFailureShowsAnError() {
        var uncaught: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught = e }
        val vehicle = VehicleResponse("VIN1", "7", "Van", null, "Ford", null, null, null)
        val loaded = viewModel(Response.success(BrowseVehiclesResponse(listOf(vehicle), null, null)))
        loaded.loadVehicles()
        ShadowLooper.idleMainLooper()
        val state = loaded.uiState.value
        assertFalse(state.data.isLoading)
        assertEquals(listOf("VIN1" to "7"), state.data.vehicles.map { it.vin to it.vehicleId })
        assertEquals("", state.data.vehicles[0].model)

        val failed = viewModel(Response.error(500, "".toResponseBody()))
        failed.loadVehicles()
        ShadowLooper.idleMainLooper()
        assertNotNull(failed.uiState.value.error)
        assertNull(uncaught)
    }
}
