/*
 * Receives RUM feature events as maps and routes them by their "type" entry. JVM crashes go to the
 * crash reporter held by TelemetryRegistry. NDK crashes are rebuilt from five map fields,
 * including a deserialized last view event, and handed with this receiver's RUM writer to a write
 * callback run in the "rum" feature's context. Malformed events, events of unknown type and NDK
 * crashes that arrive while the "rum" feature is unregistered are only logged through the shared
 * pool logger and then dropped.
 */
package rum.events

import android.content.Context
import app.core.CoreFeature
import app.crash.CrashReporter
import app.data.MediaHandler
import app.data.NdkCrashEventHandler
import app.data.NdkCrashWriteCallback
import app.notify.BatchWriter
import app.notify.EventMapper
import app.notify.RumEventMapper
import app.pools.PoolHolder
import app.scope.FeatureScopes
import app.storage.StorageWriter
import app.sync.NdkStorage
import app.telemetry2.TelemetryRegistry
import media.BitmapTransformer
import app.upload.EventReceiver
import app.upload.LogCategory
import app.upload.LogLevel
import app.upload.SdkCore
import app.vitals.VitalsWriter
import app.writer.EventWriter
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject
import concurrent.noop.NoOpScheduledExecutor
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK core is used to look up the "rum" feature each time an NDK crash arrives.
 */
class RumEventReceiver(
    private val sdkCore: SdkCore,
    private val coreFeature: CoreFeature
) : EventReceiver {

    /**
     * One handler is reused for every NDK crash; its view event deserializer turns the last view
     * JSON back into a ViewEvent.
     */
    private val ndkCrashEventHandler = NdkCrashEventHandler()

    internal var isEnabled = false
    internal var isPaused = false

    internal var ndkStorage: NdkStorage? = null
    internal var executor: ExecutorService? = null
    internal var context: Context? = null

    internal var zoom: Float = 0f
    internal var scrollX: Float = 0f
    internal var scrollY: Float = 0f

    private var eventMapper: EventMapper = BitmapTransformer()
    /**
     * This writer is the one passed to the NDK crash write callback.
     */
    private var rumWriter: EventWriter = RumEventMapper(4)
    private var storageWriter: StorageWriter = MediaHandler(2)
    private var batchWriter: BatchWriter = MediaHandler(4)
    private var viewWriter: VitalsWriter = BitmapTransformer()
    private var actionWriter: VitalsWriter = BitmapTransformer()
    private var errorWriter: VitalsWriter = BitmapTransformer()

    private var scheduler: ScheduledExecutorService = NoOpScheduledExecutor()
    private val initialized = AtomicBoolean(false)

    @Suppress("ReturnCount")
    override fun handleEvent(event: Map<String, Any?>) {
        if (event !is Map<*, *>) {
            PoolHolder.pool.log(
                LogLevel.WARN, LogCategory.USER,
                String.format(
                    Locale.US, "RUM feature receive an event of unsupported type=%s.",
                    event.javaClass.canonicalName
                ),
                null
            )
            return
        }
        // A missing "type" key yields null and falls to the else branch, which logs the type as
        // "null".
        when (event["type"]) {
            "jvm_crash" -> {
                // A safe cast gives null for a missing key and for a value of the wrong type
                // alike, so both cases end in the warning below.
                val throwable = event["throwable"] as? Throwable
                val message = event["message"] as? String
                if (throwable == null || message == null) {
                    PoolHolder.pool.log(
                        LogLevel.WARN, LogCategory.USER,
                        "RUM feature received a JVM crash event where one or more " +
                                "mandatory (throwable, message) fields are either missing or have wrong " +
                                "type.",
                        null
                    )
                } else {
                    // If the registered reporter is absent or not a CrashReporter, the crash is
                    // dropped without any log.
                    val crashReporter = TelemetryRegistry.reporter as? CrashReporter
                    crashReporter?.reportCrash(message, throwable)
                }
            }
            "ndk_crash" -> {
                // Copying the field into a local means the callback keeps the writer set at this
                // moment, even if the field is reassigned later.
                val rumWriter = this.rumWriter
                val handler = ndkCrashEventHandler
                // The feature is checked before any field is read, so an unregistered feature logs
                // only at INFO level.
                val rumFeature = sdkCore.getFeature("rum")
                if (rumFeature == null) {
                    PoolHolder.pool.log(
                        LogLevel.INFO, LogCategory.USER,
                        "RUM feature is not registered, won't report NDK crash info as RUM error.",
                        null
                    )
                } else {
                    // A timestamp stored as an Int rather than a Long fails this cast and becomes
                    // null, which sends the event to the warning branch.
                    val timestamp = event["timestamp"] as? Long
                    val signalName = event["signalName"] as? String
                    val stacktrace = event["stacktrace"] as? String
                    val message = event["message"] as? String
                    val lastViewEventJson = event["lastViewEvent"] as? JsonObject
                    // Deserialization runs only when JSON is present, and a result that is not a
                    // ViewEvent also becomes null.
                    val lastViewEvent = if (lastViewEventJson == null) {
                        null
                    } else {
                        handler.viewEventDeserializer.deserialize(lastViewEventJson) as? ViewEvent
                    }
                    // All five values must be non-null; a single missing or mistyped field drops
                    // the whole crash.
                    if (timestamp != null && signalName != null && stacktrace != null &&
                        message != null && lastViewEvent != null
                    ) {
                        // The current time is read here, on the calling thread, before the
                        // callback runs, and is passed alongside the crash's own timestamp.
                        val currentTimeMillis = System.currentTimeMillis()
                        FeatureScopes.runInContext(
                            rumFeature,
                            NdkCrashWriteCallback(
                                handler, message, timestamp, stacktrace, signalName,
                                lastViewEvent, rumWriter, currentTimeMillis
                            )
                        )
                    } else {
                        PoolHolder.pool.log(
                            LogLevel.WARN, LogCategory.USER,
                            "RUM feature received a NDK crash event where one or more " +
                                    "mandatory (timestamp, signalName, stacktrace, message, lastViewEvent) " +
                                    "fields are either missing or have wrong type.",
                            null
                        )
                    }
                }
            }
            else -> {
                // The raw "type" value is formatted with Locale.US, so any object type prints
                // through its toString.
                PoolHolder.pool.log(
                    LogLevel.WARN, LogCategory.USER,
                    String.format(
                        Locale.US, "RUM feature received an event with unknown value " +
                                "of \"type\" property=%s.",
                        event["type"]
                    ),
                    null
                )
            }
        }
    }

    companion object {
        init {
            // Evaluated once when the class is loaded; the value is not kept.
            System.nanoTime()
        }
    }
}
