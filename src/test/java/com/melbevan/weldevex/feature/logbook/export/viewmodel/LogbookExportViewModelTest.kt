package com.melbevan.weldevex.feature.logbook.export.viewmodel

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics.AnalyticsTracker
import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.MutableLiveData
import app.battery.status.SwitchLambda
import app.composables.ExportOptions
import app.composables.LogbookExportScreen
import app.composables.MonthSelectLambda
import app.database.ExportRepository
import app.locale.LocaleUtils
import app.logbook3.LogbookApi
import app.navigation5.EventChannelHolder
import app.navigation5.NavigateTo
import app.notify.NotificationHelper
import app.ui.shownTexts
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import com.melbevan.weldevex.lib.ui.compose.themes.DarkAppTheme
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import logbook.export.LogbookExportRepository
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import repository.PrivacyAnalyticsSettingsImpl
import retrofit2.Response
import roles.ExportErrorMapper
import settings.mapping.UserSettingUseCase
import storage.AmplitudeExperiments
import usersettings.UserSettingsSource
import java.io.IOException
import java.time.LocalDate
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

    /** Each screen here starts with Compose's shared dispatcher free of an earlier test's dropped dispatch. */
    @Before
    fun freeComposeDispatcher() = resetComposeDispatcher()

    @Test
    fun withoutTheDriversSettingsTheExportLeavesForTheVehicleHealthTabAsTheOnlyScreen() {
        assertEquals(
            NavigateTo("DRIVER_VEHICLE_HEALTH_SCREEN?tab=vehicle_health", "MAIN_NAV_GRAPH", true, false),
            openExport(ResultType.Error(ErrorState.GenericError(Exception()))).channel.tryReceive().getOrNull()
        )
        assertEquals(null, openExport(ResultType.Success(null)).channel.tryReceive().getOrNull())
    }

    private fun exportApi(sent: MutableList<LogbookExportRequest>, failures: Int = 0) = object : LogbookApi {
        override suspend fun isLogbookEnabled(): Response<LogbookStatusResponse> = throw UnsupportedOperationException()
        override suspend fun exportLogbook(locale: String, timezone: String, exportLogbookRequest: LogbookExportRequest): Response<Unit> {
            sent += exportLogbookRequest
            if (sent.size <= failures) throw IOException()
            return Response.success(Unit)
        }
    }

    // Joined as the app's view-model switch 27 joins them.
    private fun exportViewModel(api: LogbookApi): LogbookExportViewModel {
        val context = RuntimeEnvironment.getApplication()
        return LogbookExportViewModel(
            AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", context)),
                PrivacyAnalyticsSettingsImpl(AmplitudeExperiments(context.getSharedPreferences("export", Context.MODE_PRIVATE), 0))),
            ExportRepository(api, LocaleUtils(), NotificationHelper(27)),
            UserSettingUseCase(Settings(ResultType.Success(null))),
            ExportErrorMapper(),
            object : LogoutViewModel {
                override val logoutEvent = MutableLiveData<LogoutEvent>()
                override fun logout() {}
            },
            EventChannelHolder()
        )
    }

    /** An activity showing the export screen of [viewModel]. */
    private fun showExportScreen(viewModel: LogbookExportViewModel) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent { LogbookExportScreen(viewModel) } }

    private fun ComponentActivity.tap(text: String) = window.decorView.tap(text)

    private fun View.tap(text: String) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        composeRoot(this)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theExportButtonSendsTheYearOnTheYearlyTabAndTheMonthOnTheMonthlyTab() {
        val sent = mutableListOf<LogbookExportRequest>()
        val viewModel = exportViewModel(exportApi(sent))
        // The export screen's options, with the actions the screen hands them.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DarkAppTheme(false) {
                ExportOptions(viewModel.state.value, MonthSelectLambda(viewModel, 1), MonthSelectLambda(viewModel, 0), SwitchLambda(viewModel, 4))
            }
        }

        activity.tap("Yearly")
        activity.tap("Export")
        activity.tap("Monthly")
        activity.tap("Export")

        val today = LocalDate.now()
        assertEquals(listOf(LogbookExportRequest("year", null, today.year, "metric"),
            LogbookExportRequest("month", today.monthValue, today.year, null)), sent)
    }

    @Test
    fun tryAgainAfterAFailedYearlyExportSendsTheYearAgain() {
        val sent = mutableListOf<LogbookExportRequest>()
        val viewModel = exportViewModel(exportApi(sent, failures = 1))
        val activity = showExportScreen(viewModel)

        activity.tap("Yearly")
        activity.tap("Export")
        activity.tap("Try again")

        val year = LogbookExportRequest("year", null, LocalDate.now().year, "metric")
        assertEquals(listOf(year, year), sent)
        assertEquals(ErrorState.NoError, viewModel.state.value.errorState)
    }

    @Test
    fun theYearPickedInTheYearPickerIsExported() {
        val sent = mutableListOf<LogbookExportRequest>()
        val viewModel = exportViewModel(exportApi(sent))
        val activity = showExportScreen(viewModel)
        val year = LocalDate.now().year

        activity.tap("Yearly")
        // The year row's chip shows the chosen year.
        settle()
        assertTrue(year.toString() in shownTexts(activity.window.decorView))
        // A tap on the year row opens the picker.
        activity.tap("Year")
        settle()
        // The picker is a dialog window of its own: its list, then its Ok.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.tap((year - 1).toString())
        picker.tap("Ok")
        settle()
        activity.tap("Export")

        assertEquals(listOf(LogbookExportRequest("year", null, year - 1, "metric")), sent)
    }

    @Test
    fun exportNewFileAfterASuccessfulExportLeavesTheSuccessMessageForTheExportOptions() {
        val sent = mutableListOf<LogbookExportRequest>()
        val viewModel = exportViewModel(exportApi(sent))
        val activity = showExportScreen(viewModel)

        activity.tap("Export")
        activity.tap("Export new file")

        assertEquals(false, viewModel.state.value.showSuccessOverlay)
        activity.tap("Export")
        assertEquals(2, sent.size)
    }
}
