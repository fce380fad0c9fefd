package com.melbevan.weldevex.feature.association.vin.drivers.viewmodel

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics3.ProductAnalytics
import app.config4.ConfigProvider
import app.dialog.AlertDialogContent
import app.dialog.Dialog
import app.driver.VinDriversScreen
import app.driver.DriverActionLambda
import app.errors.mapping.VinDriversErrorMapper
import app.navigation5.EventChannelHolder
import app.navigation5.NavArgsDecoder
import app.state.DriversViewState
import app.ui.shownTexts
import association.network.AssociationApi
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import fleet.association.AnalyticsHolder
import fleet.association.AssociatedDriversFetcher
import fleet.association.AssociationFetcher
import fleet.association.UnassociatedDriversFetcher
import java.lang.reflect.Proxy
import logout.LogoutEvent
import logout.LogoutViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AssociationRepository
import retrofit2.Response
import storage.AmplitudeExperiments

/**
 * Picking a driver opens the assign dialog the screen draws; confirming it assigns the driver. The
 * current driver's card shows the driver's name.
 */
@RunWith(RobolectricTestRunner::class)
class VinDriversListViewModelTest {
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun pickingADriverOpensTheAssignDialogAndConfirmingAssignsIt() {
        val calls = mutableListOf<List<Any?>>()
        val drivers = AssociationRepository(stub<AssociationApi> { name, args ->
            calls.add(listOf(name) + args.orEmpty().dropLast(1))
            Response.error<Any>(500, "".toResponseBody())
        })
        val analytics = stub<ProductAnalytics> { _, _ -> null }
        val logout = object : LogoutViewModel {
            override val logoutEvent = MutableLiveData<LogoutEvent>()
            override fun logout() {}
        }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref.vehicle_health_cache_preference", 0)
        val viewModel = VinDriversListViewModel(
            UnassociatedDriversFetcher(drivers), AssociatedDriversFetcher(drivers), AssociationFetcher(drivers),
            VinDriversErrorMapper(), logout, stub<ConfigProvider> { _, _ -> null }, EventChannelHolder(), analytics,
            AnalyticsHolder(analytics), AmplitudeExperiments(prefs, 3), NavArgsDecoder(), SavedStateHandle(),
        )
        viewModel.initialise(AssociationDriverArgs("V1", "", ""))
        val driver = AssociationDriver("C1", "D1", "Sam", "UNASSOCIATED")

        DriverActionLambda(viewModel, 0).invoke(driver)
        val dialog = viewModel.state.value.dialogState as Dialog
        assertEquals(AlertDialogContent.AssignDriver, dialog.dialogInfo)
        assertEquals(driver, viewModel.state.value.selectedDriver)

        dialog.onConfirmClicked()
        assertEquals(DriversViewState.ASSIGNING, viewModel.state.value.driversState)
        assertEquals(listOf("associateDriver", "V1", "D1"), calls.last())
    }

    @Test
    fun theCurrentDriverCardShowsTheDriversName() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val driver = AssociationDriver("C1", "D1", "Dana Driver", "ASSOCIATED")
        activity.setContent { AppTheme(false) { Column { VinDriversScreen.showCurrentDriverCard(driver) {} } } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Dana Driver" in texts)
    }
}
