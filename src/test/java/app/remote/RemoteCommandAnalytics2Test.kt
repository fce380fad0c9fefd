package app.remote

import analytics3.AmplitudeAnalyticsTracker
import android.content.Context
import app.remote.switchmaps.DeepSleepCause
import app.remote.switchmaps.DoorsAjarFailure
import app.startup.PrivacyAnalyticsSettings
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AmplitudeExperiments
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class RemoteCommandAnalytics2Test {

    @Test
    fun aFailedCommandIsTrackedUnderItsControlWithItsReason() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("KEY_ANALYTICS_ENABLED", true).commit()
        val settings = object : PrivacyAnalyticsSettings {
            override val preferences = AmplitudeExperiments(preferences, 0)
        }
        // The command events are caught before they leave the client; the client's own session
        // events are left out.
        val events = CopyOnWriteArrayList<BaseEvent>()
        val client = Amplitude(Configuration("key", context))
        client.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent): BaseEvent? {
                if (event.eventType.startsWith("remote")) events.add(event)
                return null
            }
        })
        val analytics = RemoteCommandAnalytics2(AmplitudeAnalyticsTracker(client, settings))

        analytics.trackRemoteCommandFailure(RemoteControl.LOCK, DeepSleepCause)
        analytics.trackRemoteCommandFailure(RemoteControl.CLIMATE_STOP, DoorsAjarFailure(emptyList()))

        val deadline = System.currentTimeMillis() + 10_000
        while (events.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(
            listOf(
                "remote lock failure" to mapOf("reason" to "DEEP SLEEP"),
                "remote climate off failure" to mapOf("reason" to "FAILURE WITH DOORS AJAR")
            ),
            events.map { it.eventType to it.eventProperties }
        )
    }
}
