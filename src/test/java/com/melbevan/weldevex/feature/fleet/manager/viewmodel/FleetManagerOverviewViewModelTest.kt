package com.melbevan.weldevex.feature.fleet.manager.viewmodel

import app.ui.shownWindows
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.fleet.compose.FleetManagerOverviewScreen
import app.ui.shownTexts
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import app.preview.BatteryLevelCard
import app.preview.EvBatteryLevelItemData
import app.preview.EvBatteryLevelStatusUiData
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import app.alverio.AlveRioRepositoryImpl
import app.analytics3.ProductAnalytics
import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import app.database.TaskHost
import app.datetime.VehicleDateFormatter
import app.home.charging.CalmeLioTypeFetcher
import app.locale.LocaleUtils
import app.logbook2.LogbookPdfExporter
import app.messages.NotificationSettingsRepository
import app.messages.NotificationSettingsSyncer
import app.messages.mapping.VehicleHealthItemMapper
import app.navigation5.AppNavigator
import app.notify.NotificationHelper
import app.prefs2.PreferenceDataStoreRepository
import androidx.datastore.core.DataStore
import androidx.lifecycle.MutableLiveData
import battery.BatteryStatusCounter
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import cylatia.CylaTiaApi
import evsettings.EvSettingsUiMapper
import fleet.checklist.AlveRioStatusHolder
import fleet.manager.ThresholdOptionsSheetBuilder
import fleetmanager.FleetHealthTilesUseCase
import fleetmanager.ShouldFleetManagerClearCacheUseCase
import healthapi.VehicleHealthApi
import java.lang.reflect.Proxy
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider
import settings.mapping.UserSettingUseCase
import storage.AmplitudeExperiments
import usersettings.UserSettingsSource

/** A fleet health load fills the fleet manager's overview; a fleet of no vehicles shows the no-vehicles overlay. */
@RunWith(RobolectricTestRunner::class)
class FleetManagerOverviewViewModelTest {

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /** The overview's view model joined as ViewModelSwitchProvider's switch 20 joins it; its services answer nothing. */
    private fun viewModel(): FleetManagerOverviewViewModel {
        val context = RuntimeEnvironment.getApplication()
        val resources = ResourceProvider(context)
        val settings = UserSettingUseCase(object : UserSettingsSource {
            override suspend fun fetchDriverSettings(): ResultType<Any?> = ResultType.Success(null)
            override suspend fun setDistanceUnit(distanceUnit: DistanceUnit): ResultType<Any?> = ResultType.Success(null)
            override suspend fun setPressureUnit(pressureUnit: PressureUnit): ResultType<Any?> = ResultType.Success(null)
            override fun getDistanceUnit() = DistanceUnit.KM
            override fun getEvThresholdType() = EvThresholdType.LEVEL
            override fun getEvThresholdValue(type: EvThresholdType) = 30
        })
        val config = stub<ConfigProvider>()
        val analytics = stub<ProductAnalytics>()
        val logout = object : LogoutViewModel {
            override val logoutEvent = MutableLiveData<LogoutEvent>()
            override fun logout() {}
        }
        return FleetManagerOverviewViewModel(
            DriverDataAdapter(25),
            AlveRioStatusHolder(AlveRioRepositoryImpl(stub<VehicleHealthApi>(), VehicleHealthItemMapper(resources, 3), settings, LocaleUtils(), TaskHost(0), NotificationHelper(29))),
            CalmeLioTypeFetcher(LogbookPdfExporter(stub<CylaTiaApi>(), LocaleUtils(), VehicleDateFormatter(context), resources)),
            analytics,
            BatteryStatusCounter(settings, config, resources),
            ShouldFleetManagerClearCacheUseCase(AmplitudeExperiments(context.getSharedPreferences("fleet", 0), 0)),
            ThresholdOptionsSheetBuilder(EvSettingsUiMapper(resources, settings), settings, analytics as AnalyticsTracker),
            logout, config, stub<AppNavigator>(), FleetHealthTilesUseCase(),
            NotificationSettingsSyncer(stub<NotificationSettingsRepository>(), PreferenceDataStoreRepository(stub<DataStore<androidx.datastore.preferences.core.Preferences>>())),
        )
    }

    private fun van(vin: String) = VehicleHealthSummary(
        vin, "Van $vin", "Maker", "Transit", "2020", VehicleHealthCategory.ACTION_NOW, emptyList(), EmptyVehicleImage,
        segmentId = "segment", fuelType = "ELECTRIC"
    )

    @Test
    fun aLoadFillsTheOverviewAndAnEmptyFleetShowsTheNoVehiclesOverlay() {
        val viewModel = viewModel()
        val status = AlveRioStatus(actionNow = 1, actionSoon = 0, goodToGo = 1, offTheRoad = 0, overdue = 0, total = 2)
        val fleet = listOf(van("VIN1"), van("VIN2"))
        viewModel.handleResponse(ResultType.Success(AlveRio(status, "Vans", fleet, null, listOf(fleet[0]))))

        val loaded = viewModel.state.value
        assertEquals(status, loaded.alveRioStatus)
        assertEquals(fleet, loaded.fleet)
        // The fleet's electric vehicles and its failed segment come with the load.
        assertEquals(listOf(fleet[0]), loaded.eVFleet)
        assertEquals("Vans", loaded.failedSegment)
        assertEquals(
            listOf(VehicleHealthCategory.ACTION_NOW, VehicleHealthCategory.OFF_THE_ROAD, VehicleHealthCategory.ACTION_SOON,
                VehicleHealthCategory.OVERDUE, VehicleHealthCategory.GOOD_TO_GO),
            loaded.alveRioTiles.map { it.vehicleHealthCategory }
        )
        assertFalse(loaded.isLoading || loaded.isRefreshing || loaded.shouldShowNoVehiclesOverlay)

        viewModel.handleResponse(ResultType.Success(AlveRio(AlveRioStatus(0, 0, 0, 0, 0, 0), "", emptyList(), null, emptyList())))
        val empty = viewModel.state.value
        assertTrue(empty.shouldShowNoVehiclesOverlay)
        assertEquals(emptyList<VehicleHealthSummary>(), empty.fleet)
    }

    @Test
    fun learnMoreOfAFleetWithAFailedGroupOpensTheSheetThatNamesIt() {
        val viewModel = viewModel()
        val fleet = listOf(van("VIN1"))
        viewModel.handleResponse(ResultType.Success(AlveRio(AlveRioStatus(1, 0, 0, 0, 0, 1), "Vans", fleet, null, emptyList())))
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FleetManagerOverviewScreen(viewModel, OnResumeFromBackgroundViewModel()) }
        shadowOf(Looper.getMainLooper()).idle()

        val learnMore = activity.getString(app.fleet.R.string.learn_more)
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text.endsWith(learnMore) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // The sheet opens in a window of its own.
        assertTrue(shownWindows().any { "Vans" in shownTexts(it) })
    }

    /** The battery card's first item is drawn as the first: its range sits under its count, past the icon. */
    @Test
    fun theBatteryCardsFirstItemIsDrawnAtItsOwnPosition() {
        val icon = AppResources.Drawables.ic_caret_right_primary
        val card = EvBatteryLevelStatusUiData(EvThresholdType.LEVEL, "Level", "4 vehicles", listOf(
            EvBatteryLevelItemData(icon, "3 vehicles", "0% - 30%", true),
            EvBatteryLevelItemData(icon, "1 vehicle", "31% - 100%", false),
        ))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { BatteryLevelCard(card) {} } }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun left(text: String) = nodes.first { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }.boundsInRoot.left
        assertEquals(left("3 vehicles"), left("0% - 30%"))
    }
}
