package app.logbook.status

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics3.ProductAnalytics
import app.config4.ConfigProvider
import app.logbook3.LogbookApi
import app.prefs2.PreferenceDataStoreRepository
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class LogbookStatusManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun config(logbookEnabled: Boolean): ConfigProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, method, _ ->
            if (method.name == "isLogbookEnabled") logbookEnabled else null
        } as ConfigProvider

    @Test
    fun theServerFlagIsStoredAndReportedAndADisabledFeatureStoresFalse() = runBlocking {
        val store = PreferenceDataStoreRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "logbook.preferences_pb") }
        )
        val reported = mutableListOf<Map<String, Any?>>()
        val analytics = object : ProductAnalytics {
            override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
            override fun setUserProperties(userProperties: Map<String, Any?>) {
                reported.add(userProperties)
            }
        }
        val api = object : LogbookApi {
            override suspend fun isLogbookEnabled() = Response.success(LogbookStatusResponse(true))
            override suspend fun exportLogbook(locale: String, timezone: String, exportLogbookRequest: LogbookExportRequest) =
                error("not used")
        }

        LogbookStatusManager(config(true), analytics, store, Logger2(api)).syncLogbookStatus()
        assertEquals(true, store.preferenceFlow(PreferenceDataStoreRepository.logbookEnabledKey, false).first())
        assertEquals(listOf(mapOf<String, Any?>("logbookEnabled" to true)), reported)

        LogbookStatusManager(config(false), analytics, store, Logger2(api)).syncLogbookStatus()
        assertEquals(false, store.preferenceFlow(PreferenceDataStoreRepository.logbookEnabledKey, true).first())
        assertEquals(1, reported.size)
    }
}
