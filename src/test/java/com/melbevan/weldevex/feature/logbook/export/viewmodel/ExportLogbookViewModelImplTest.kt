package com.melbevan.weldevex.feature.logbook.export.viewmodel

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import android.os.Looper
import app.database.ExportRepository
import app.locale.LocaleUtils
import app.logbook3.LogbookApi
import app.notify.NotificationHelper
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import dispatchers.CoroutineDispatchers
import errorhandling.ErrorStateDelegateImpl
import exportstate.DownloadStateDelegateImpl
import exportstate.ExportResultDelegateImpl
import exportviewmodel.MissingExportInput
import messages.MessageDelegateImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.LogbookCache
import repository.PrivacyAnalyticsSettingsImpl
import retrofit2.Response
import search.SearchDelegateImpl
import storage.AmplitudeExperiments
import vehiclecontext.VehicleContextImpl
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections

/** The fragment-era logbook export: the date range picked on the screen goes to the export API. */
@RunWith(RobolectricTestRunner::class)
class ExportLogbookViewModelImplTest {

    private val sent = Collections.synchronizedList(mutableListOf<LogbookExportRequest>())

    private val api = object : LogbookApi {
        override suspend fun isLogbookEnabled(): Response<LogbookStatusResponse> = throw UnsupportedOperationException()

        override suspend fun exportLogbook(locale: String, timezone: String, exportLogbookRequest: LogbookExportRequest): Response<Unit> {
            sent += exportLogbookRequest
            return Response.success(Unit)
        }
    }

    // Joined as the app's view-model switch 91 joins them.
    private val viewModel = ExportLogbookViewModelImpl(
        ExportResultDelegateImpl(ExportRepository(api, LocaleUtils(), NotificationHelper(27))), SearchDelegateImpl(),
        ErrorStateDelegateImpl(), MessageDelegateImpl(), DownloadStateDelegateImpl(), VehicleContextImpl(LogbookCache()),
        CoroutineDispatchers(), RuntimeEnvironment.getApplication().let { context ->
            AmplitudeAnalyticsTracker(AmplitudeClient(AmplitudeConfiguration("test", context)),
                PrivacyAnalyticsSettingsImpl(AmplitudeExperiments(context.getSharedPreferences("export", Context.MODE_PRIVATE), 0)))
        }
    )

    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anExportRequestCarriesTheMonthOfThePickedDateRange() {
        viewModel.dateRange.value = millis(LocalDate.of(2024, 3, 5)) to millis(LocalDate.of(2024, 3, 20))
        viewModel.fileName.value = "Trips"

        viewModel.onExportClicked()
        idleUntil { viewModel.exportResult.value != null }

        assertEquals(listOf(LogbookExportRequest("month", 3, 2024, null)), sent)
        assertEquals(ErrorState.NoError, viewModel.exportResult.value)
        assertEquals(false, viewModel.getDownloadState().value)
    }

    @Test
    fun withoutAFileNameTheExportRecordsTheMissingInputAndSendsNothing() {
        viewModel.dateRange.value = millis(LocalDate.of(2024, 3, 5)) to millis(LocalDate.of(2024, 3, 20))

        viewModel.onExportClicked()
        idleUntil { false }

        assertEquals(MissingExportInput, viewModel.exportError.value)
        assertEquals(emptyList<LogbookExportRequest>(), sent)
    }
}
