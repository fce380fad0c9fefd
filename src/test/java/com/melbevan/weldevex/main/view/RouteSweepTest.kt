package com.melbevan.weldevex.main.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Base64
import android.view.View.MeasureSpec
import app.navigation5.AppNavigator
import app.navigation5.DriverMiteNexScreen
import app.navigation5.DriverPrivacyModeScreen
import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.EvtaLiaMapScreen
import app.navigation5.EvtaLiaMessageDetailsScreen
import app.navigation5.FleetManagerEnlargedImagesScreen
import app.navigation5.FleetManagerHealthCategoryScreen
import app.navigation5.FleetManagerIssueDetailsScreen
import app.navigation5.FleetManagerIssuesScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.JalreRelNav
import app.navigation5.LocationHistoryNav
import app.navigation5.LogbookDetailsAddressFinderDestination
import app.navigation5.MimeDexNav
import app.navigation5.MiteNexScreen
import app.navigation5.NavArgsEncoder
import app.navigation5.PelsaVoScreen
import app.navigation5.ReportIssueScreen
import app.navigation5.SingleVehicleLocationScreen
import app.navigation5.StandaloneIssueScreen
import app.navigation5.TermsSettingsScreen
import app.navigation5.VehicleHistoryScreen
import app.navigation5.VinScannerScreen
import app.util.AppUtils.buildRoute
import app.util.AppUtils.toJsonString
import com.google.firebase.FirebaseApp
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.navigation.*
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composedNavController
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.prepareComposeStart
import navigation.ChecklistDestination
import navutils.encodeArgument
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import navigation.ChooseVehicleScreen
import navigation.TermsAndConditionsDestination
import navigation.LogbookDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import java.security.Security
import java.time.Duration

/**
 * Every route of the Compose nav graph, sent through the app's AppNavigator with the arguments its
 * callers build, opens its screen, which composes, measures, lays out and draws.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainActivityTest.ComponentApplication::class)
class RouteSweepTest {

    /** URL-safe Base64 of the JSON form, as the callers put arguments into a route. */
    private fun encoded(args: Any) = Base64.encodeToString(toJsonString(args).toByteArray(Charsets.UTF_8), Base64.URL_SAFE)

    /** The route each caller builds, by the pattern it opens. */
    private val callers = listOf(
        buildRoute(ChecklistDestination.route, "" to "V1"),
        buildRoute(NavArgsEncoder.associationDriver.route, "KEY_ASSOCIATION_DRIVER_ARGS" to encoded(AssociationDriverArgs("V1", "D1", "Driver"))),
        buildRoute(DriverMiteNexScreen.INSTANCE.apiKey, "KEY_DRIVER_FILTER_VEHICLES_ARGS" to toJsonString(MiteNexArgs("1234"))),
        buildRoute(DriverPrivacyModeScreen.INSTANCE.apiKey, "KEY_DRIVER_PRIVACY_ARGS" to encoded(DriverPrivacyArgs("S1", "V1", GdprType.ALL_DATA_ON))),
        buildRoute(DriverVehicleSearchScreen.INSTANCE.apiKey, "DRIVER_SEARCH_VEHICLES_SCREEN" to toJsonString(VehicleSearchArgs.init())),
        buildRoute(MiteNexScreen.INSTANCE.apiKey, "KEY_FILTER_VEHICLES_ARGS" to toJsonString(MiteNexArgs(""))),
        buildRoute(FleetManagerEnlargedImagesScreen.INSTANCE.apiKey, "" to encoded(EnlargedIssueImagesArgs("I1", 0))),
        buildRoute(FleetManagerHealthCategoryScreen.INSTANCE.apiKey, "" to encoded(AlveRioCategoryArgs(VehicleHealthCategory.values().first()))),
        FleetManagerIssuesScreen.toRoute(DorroRexArgs("VIN1")),
        buildRoute(FleetManagerIssueDetailsScreen.INSTANCE.apiKey, "" to encoded(FleetIssueDetailsArgs("I1"))),
        FleetModeVehicleDetailsScreen.toRoute(Vehicle("VIN1", "V1", "Van", "Transit", "2024", "S1")),
        buildRoute(LogbookDestinations.editDetails.route, "" to "T1"),
        buildRoute(LogbookDetailsAddressFinderDestination.route, "" to "T1"),
        TermsAndConditionsDestination.createRoute(TermsAndConditionArgs(TermsConditions(false, "Terms", "1"))),
        buildRoute(ChooseVehicleScreen.route, "" to encodeArgument(ReportIssueOrigin.EXISTING_ISSUES)),
        buildRoute(JalreRelNav.route.apiKey, "KEY_JALREREL_DETAILS_SCREEN_ARGS" to encoded(JalreRelArgs("V1", null))),
        buildRoute(LocationHistoryNav.route.apiKey, "KEY_LOCATION_HISTORY_SCREEN_ARGS" to toJsonString(LocationHistoryArgs("VIN1", "S1", "V1"))),
        EvtaLiaMessageDetailsScreen.toRoute(MessageDetailsArgs.init()),
        EvtaLiaMapScreen.toRoute(MessageDetailsArgs.init()),
        buildRoute(MimeDexNav.route.apiKey, "KEY_OIL_LIFE_SCREEN_ARGS" to encoded(MimeDexArgs("V1", MimeDex(true, 80, MimeDexIndicator.HIGH, 10, 20)))),
        ReportIssueScreen.toRoute(ReportIssueArgs.init()),
        SingleVehicleLocationScreen.toRoute(VehicleLocationArgs(Location(51.5, -0.1, null), "S1", "V1", "Driver")),
        buildRoute(StandaloneIssueScreen.apiKey, "KEY_STANDALONE_ISSUE_SCREEN_ARGS" to toJsonString(ReportIssueOrigin.STANDALONE_ISSUE)),
        TermsSettingsScreen.toRoute("privacy"),
        PelsaVoScreen.toRoute(PelsaVoArgs("V1", emptyList())),
        VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init()),
        VinScannerScreen.toRoute(VinScannerArgs(OriginScreen.FILTER_VEHICLES, false)),
    ).associateBy { it.substringBefore('/') }

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        FirebaseApp.clearInstancesForTest()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /**
     * Routes that cannot open here, by key, and why (README, "The start"). Their view models' JSON
     * adapters (the checklist repository's) or a class load by hidden names.
     */
    private val barriers = setOf(
        "ACCESSIBILITY_SCREEN", "CHECKLIST_SCREEN", "CHOOSE_VEHICLE_SCREEN", "DRIVER_VEHICLE_HEALTH_SCREEN",
        "EXISTING_ISSUES_SCREEN", "FLEET_MANAGER_ISSUE_DETAILS_SCREEN", "FLEET_MODE_VEHICLE_DETAILS_SCREEN",
        "LOGBOOK_EXPORT_SCREEN", "PRODUCTIVITY_SCREEN", "REPORT_ISSUE_SCREEN",
    )

    @Test
    fun everyRouteOpens() {
        val application = RuntimeEnvironment.getApplication()
        val component = prepareComposeStart(application)
        component.provideEncryptedAuthPreferences().edit().putBoolean("composeNavigation", true).commit()
        // A composition that fails reports to the main thread's handler; measure and draw throw here.
        val failures = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
        val looper = shadowOf(Looper.getMainLooper())
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(1))
        val patterns = composedNavController(first.get()).graph.mapNotNull { it.route }.filter { it.substringBefore('/') !in barriers }
        first.pause().stop().destroy()
        assertEquals(53, patterns.size + barriers.size)
        val results = patterns.associateWith { pattern ->
            failures.clear()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            try {
                looper.idleFor(Duration.ofSeconds(1))
                (component.appNavigator.get() as AppNavigator).navigateTo(if ('{' in pattern) callers.getValue(pattern.substringBefore('/')) else pattern)
                looper.idleFor(Duration.ofSeconds(2))
                val view = controller.get().window.decorView
                view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                view.layout(0, 0, 1080, 1920)
                view.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
                looper.idleFor(Duration.ofSeconds(1))
                composedNavController(controller.get()).currentDestination?.route.let { if (it != pattern) failures += AssertionError("at $it") }
            } catch (failure: Throwable) {
                failures += failure
            }
            runCatching { controller.pause().stop().destroy() }
            failures.joinToString(" || ") { generateSequence(it) { c -> c.cause }.last().toString() }.ifEmpty { "opens" }
        }
        assertEquals(patterns.associateWith { "opens" }, results)
    }
}
