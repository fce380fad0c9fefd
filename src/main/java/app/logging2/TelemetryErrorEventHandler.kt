/*
 * Builds a TelemetryErrorEvent from a DatadogContext, a timestamp, a message and optional error
 * details. toTelemetryErrorEvent first turns the context's "rum" feature map into a RumContext
 * through extractRumContext, then resolves the event source, and passes both to buildEvent, which
 * fills the event's fields. A source that cannot be resolved is logged and falls back to ANDROID.
 * seenEventIds is a set of event keys that onSessionChanged empties.
 */
package app.logging2

import app.context.DatadogContext
import app.core.SdkCore
import app.logging.LoggerHolder
import app.rum.ListItemData
import app.rum.ViewType
import app.rumcontext.RumContext
import app.sampling.Sampler
import app.upload.LogCategory
import app.upload.LogLevel
import app.upload.ResultPayload
import com.datadog.android.telemetry.model.TelemetryErrorEvent
import java.util.Locale

/**
 * A handler for telemetry error events.
 *
 * @property sdkCore The SDK core.
 */
class TelemetryErrorEventHandler(
    sdkCore: SdkCore,
    private val eventSampler: Sampler,
    private val configurationExtraSampler: Sampler
) {

    var isEnabled: Boolean = false

    /** Set once an ordinal-3 telemetry event has been handled; configuration events report it. */
    var trackingFlag: Boolean = false

    private val sdkCore: ResultPayload = sdkCore

    private val maxEvents = 100
    /**
     * Entries are TelemetryEventId data-class values, so two events with the same type, message
     * and kind count as one entry.
     */
    private val seenEventIds = mutableSetOf<TelemetryEventId>()

    /**
     * Any error-kind and stack pair may be given; the result carries an Error object only when at
     * least one of the two is non-null.
     */
    fun toTelemetryErrorEvent(
        datadogContext: DatadogContext,
        timestamp: Long,
        message: String,
        errorKind: String?,
        errorStack: String?
    ): TelemetryErrorEvent {
        val rumContext = extractRumContext(datadogContext)
        val dd =
            TelemetryErrorEvent.Dd()
        // Only NoSuchElementException is caught here; any other exception from fromJson reaches
        // the caller.
        val source = try {
            TelemetryErrorEvent.Source.fromJson(datadogContext.source)
        } catch (e: NoSuchElementException) {

            // An unknown source is reported here and replaced by ANDROID when the event is built.
            LoggerHolder.logger.log(
                LogLevel.ERROR,
                LogCategory.USER,
                String.format(
                    Locale.US,
                    "You are using an unknown source %s for your events",
                    datadogContext.source
                ),
                e
            )
            null
        }
        return buildEvent(
            dd, timestamp, source,
            rumContext, datadogContext, message, errorKind, errorStack
        )
    }

    private fun buildEvent(
        dd: TelemetryErrorEvent.Dd,
        timestamp: Long,
        source: TelemetryErrorEvent.Source?,
        rumContext: RumContext,
        datadogContext: DatadogContext,
        message: String,
        errorKind: String?,
        errorStack: String?
    ): TelemetryErrorEvent {
        // The service name is fixed, and the version comes from the context's SDK version rather
        // than from the RUM map.
        return TelemetryErrorEvent(
            dd = dd,
            date = timestamp,
            service = "dd-sdk-android",
            source = source ?: TelemetryErrorEvent.Source.ANDROID,
            version = datadogContext.sdkVersion,

            application = TelemetryErrorEvent.Application(
                rumContext.applicationId
            ),
            session = TelemetryErrorEvent.Session(
                rumContext.sessionId
            ),
            view = rumContext.viewId?.let { TelemetryErrorEvent.View(it) },
            action = rumContext.actionId?.let {
                // View and action blocks are present only when their ids are non-null, so a
                // context without a current view or action leaves both out.
                TelemetryErrorEvent.Action(
                    it
                )
            },
            telemetry = TelemetryErrorEvent.Telemetry(
                message = message,
                error = if (errorKind != null || errorStack != null) {
                    // A kind without a stack still yields an Error; for example, kind
                    // "IOException" with a null stack gives Error("IOException", null).
                    TelemetryErrorEvent.Error(errorKind, errorStack)
                } else {
                    // When both kind and stack are null, the telemetry block has a message and no
                    // error.
                    null
                }
            )
        )
    }

    /**
     * A missing "rum" entry becomes an empty map, so every field below falls back to its default.
     * Each as? cast gives null when a value has another type; for example, a session_id stored as
     * a number yields DEFAULT_ID.
     */
    internal fun extractRumContext(
        datadogContext: DatadogContext
    ): RumContext {
        val rumFeatureContext = datadogContext.featuresContext["rum"].orEmpty()

        val applicationId: String? =
            rumFeatureContext["application_id"] as? String
        val sessionId: String? =
            rumFeatureContext["session_id"] as? String
        // The session_state value is stored as trackingConsent and is NOT_TRACKED when absent or
        // of another type.
        val trackedResourceId = rumFeatureContext["session_state"] as? ListItemData
            ?: ListItemData.NOT_TRACKED
        val viewId: String? =
            rumFeatureContext["view_id"] as? String
        val viewName: String? =
            rumFeatureContext["view_name"] as? String
        val viewUrl: String? =
            rumFeatureContext["view_url"] as? String
        val viewType = rumFeatureContext["view_type"] as? ViewType ?: ViewType.NONE

        val actionId: String? =
            rumFeatureContext["action_id"] as? String
        // Only the application and session ids get DEFAULT_ID fallbacks; view and action fields
        // stay null when absent.
        return RumContext(
            applicationId = applicationId ?: RumContext.DEFAULT_ID,
            sessionId = sessionId ?: RumContext.DEFAULT_ID,
            viewId = viewId,
            viewName = viewName,
            viewUrl = viewUrl,
            actionId = actionId,
            trackingConsent = trackedResourceId,
            viewType = viewType
        )
    }

    /**
     * The set is cleared on every call; neither sessionId nor isNewSession is read.
     */
    fun onSessionChanged(sessionId: String, isNewSession: Boolean) {
        seenEventIds.clear()
    }
}
