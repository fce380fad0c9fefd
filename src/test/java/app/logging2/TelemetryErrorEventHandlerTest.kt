package app.logging2

import app.core.SdkCore
import com.datadog.android.DatadogSite
import com.datadog.android.api.context.AccountInfo
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.context.DeviceInfo
import com.datadog.android.api.context.DeviceType
import com.datadog.android.api.context.LocaleInfo
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.ProcessInfo
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.core.sampling.Sampler
import com.datadog.android.privacy.TrackingConsent
import org.junit.Assert.assertEquals
import org.junit.Test

class TelemetryErrorEventHandlerTest {

    /** An error event names the monitoring SDK's version, not the app's service. */
    @Test
    fun anErrorEventCarriesTheSdkVersion() {
        val sdkCore = object : SdkCore {
            override val rumFeature = null
            override val logsFeature = null
        }
        val sampler = object : Sampler<Any> {
            override fun sample(item: Any) = true
            override fun getSampleRate() = 100f
        }
        val device = DeviceInfo("Pixel", "Google", "Pixel 8", DeviceType.MOBILE, "", "Android", "14", "14", "arm64", null,
            LocaleInfo(listOf("en-GB"), "en-GB", "Europe/London"), 34, null, null)
        val context = DatadogContext(DatadogSite.EU1, "token", "fleet-app", "prod", "5.2.0", 52, "release", "android", "3.13.1",
            TimeInfo(0, 0, 0, 0), ProcessInfo(true), NetworkInfo(), device, UserInfo(), AccountInfo("a", null),
            TrackingConsent.GRANTED, null, emptyMap())

        val event = TelemetryErrorEventHandler(sdkCore, sampler, sampler).toTelemetryErrorEvent(context, 1L, "failed", null, null)

        assertEquals("3.13.1", event.version)
    }
}
