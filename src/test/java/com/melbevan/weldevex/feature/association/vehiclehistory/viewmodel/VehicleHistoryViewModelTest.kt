package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

import analytics3.VehicleAnalyticsReporter
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics3.ProductAnalytics
import app.checklist.flow.DriverDataAdapter
import app.database.ChecklistDaoDataSource
import app.navigation5.AppNavigator
import app.navigation5.VehicleHistoryScreen
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.ui.shownTexts
import app.vehicle.data.VehicleRepositoryImpl
import app.vehicle.mapping.VehicleMapper
import app.vehicle3.VehicleDetailsMapper
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import com.melbevan.weldevex.lib.network.response.AssignedVehicleResponse
import com.melbevan.weldevex.lib.network.response.VehicleDetailsResponse
import com.melbevan.weldevex.lib.network.response.VehicleHistoryResponse
import com.melbevan.weldevex.lib.network.response.VehicleResponse
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.weldevex.main.view.MainActivityTest
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.setCached
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.security.Security
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import logout.LogoutEvent
import logout.LogoutViewModel
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import vehicle.api.VehicleApi
import vehicle.tracking.RepositoryHolder
import vehiclehistoryusecase.GetVehicleHistoryUseCaseImpl

/** Opened without vehicles in its arguments, as every screen opens it, the history fetches the driver's vehicles and lists them; through its route too, under its top bar. */
@RunWith(RobolectricTestRunner::class)
class VehicleHistoryViewModelTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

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
            logout, VehicleAnalyticsReporter(stub<ProductAnalytics>()), SavedStateHandle(), stub<AppNavigator>(),
            GetVehicleHistoryUseCaseImpl(api, mapper),
        )

        viewModel.initState(VehicleHistoryArgs(comingFromSplash = true))
        ShadowLooper.idleMainLooper()

        val state = viewModel.uiState.value
        assertTrue(state is UiState.Content)
        assertEquals(listOf("VIN1" to "2024-02-01"), state.data.items.map { it.details.vin to it.dateTo })
        assertTrue(state.data.isComingFromSplash)
    }

    /** The route with its callers' argument shows the top bar's back button and the vehicles the service answers. */
    @Test
    @Config(application = MainActivityTest.ComponentApplication::class)
    fun theRouteWithItsArgumentShowsItsTopBarAndAsksForTheHistory() {
        val component = prepareComposeStart(RuntimeEnvironment.getApplication())
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // The reply's JSON adapters name their fields by hidden strings: the test's converter reads it.
        val sent = CopyOnWriteArrayList<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().url.encodedPath
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }.build()
        val van = VehicleDetailsResponse("REG1", "VIN1", "7", "Van", "Transit", "2020", false, 0, null, null)
        val replies = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
                if (type == VehicleHistoryResponse::class.java) Converter<ResponseBody, Any> { VehicleHistoryResponse(listOf(VehicleResponse("2024-01-01", "2024-02-01", van))) } else null
        }
        val retrofit = component.retrofitProvider
        retrofit.setCached((retrofit.get() as Retrofit).newBuilder().client(client).apply { converterFactories().add(0, replies) }.build())
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        (component.appNavigator.get() as AppNavigator).navigateTo(VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init()))
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        val end = System.currentTimeMillis() + 10_000
        while ("Van" !in shownTexts(content) && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val buttons = ((content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsProperties.Role in it.config && it.config[SemanticsProperties.Role] == Role.Button }
        val texts = shownTexts(content)
        controller.pause().stop().destroy()

        assertEquals(listOf("/driver/vehicle/history"), sent)
        assertTrue(texts.toString(), "Van" in texts)
        assertEquals(1, buttons.size)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
