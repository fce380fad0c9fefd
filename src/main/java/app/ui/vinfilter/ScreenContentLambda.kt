/*
 * Holds two pieces of code. ScreenContentLambda picks between an empty-state message and the
 * search scaffold. ErrorEventWriteLambda turns one recorded error into a Datadog RUM ErrorEvent
 * and writes it. It takes its data from the view scope, the error event, the RUM context and the
 * DatadogContext it is called with, and it passes the finished event to the injected writer.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import app.rumcontext.RumContext
import app.core.DatadogContext
import app.error.ErrorSourceType
import app.mapping.toErrorConnectivity
import app.mapping.toErrorDeviceType
import app.mapping.toErrorSource
import app.mapping.tryFromSource
import app.mapping.hasUserData
import app.replay.hasActiveReplay
import app.resources.Drawables
import app.resources.StringResources
import app.scope.AddErrorEvent
import app.scope.RumViewScope
import persistence.BatchDataWriter as EventWriter
import ui.message.showMessage
import app.upload.BatchWriter
import app.util.stackTraceString
import com.datadog.android.rum.model.ErrorEvent
import app.ui.vinfilter.VehicleSearchAppBar as VehicleSearchScaffold
import navigation.action.VehicleSearchUiState

internal class ScreenContentLambda(
    private val state: VehicleSearchUiState,
    private val onAction: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onSecondary: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onTertiary: () -> Unit,
    private val canLogOut: Boolean,
    private val onLogout: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // With no vehicles, a message with try-again and back labels is shown and both button
        // actions are null. The early return keeps the scaffold from being drawn under it.
        if (state.vehicles.isEmpty()) {
            showMessage(
                Drawables.ic_vehicle_outline_2,
                Drawables.ic_circle_cross,
                StringResources.no_vehicles_here,
                StringResources.you_do_not_have_access_desc,
                StringResources.try_again,
                StringResources.back,
                null,
                null,
            )
            return
        }
        VehicleSearchScaffold(
            state,
            onAction,
            onSelect,
            onSecondary,
            onSearch,
            onTertiary,
            canLogOut,
            onLogout,
        )
    }
}

/**
 * Works as a function object. Everything except the DatadogContext and the batch writer is
 * captured at construction, so one instance writes exactly one event per call.
 */
internal class ErrorEventWriteLambda(
    private val scope: RumViewScope,
    private val event: AddErrorEvent,
    private val message: String,
    private val isCrash: Boolean,
    private val errorType: String?,
    private val rumContext: RumContext,
    private val attributes: MutableMap<String, Any?>,
    private val writer: EventWriter,
) : (DatadogContext, BatchWriter) -> Unit {
    override fun invoke(datadogContext: DatadogContext, eventBatchWriter: BatchWriter) {
        val user = datadogContext.userInfo
        val hasReplay = hasActiveReplay(datadogContext)
        // Converts device time to server time by adding the scope's offset. For example, timestamp
        // 1000 with offset -200 gives a date of 800.
        val date = event.eventTime.timestamp + scope.serverTimeOffsetInMs
        // The scope's feature flags go into featureFlags, while the caller's attributes become the
        // event context further down.
        val featureFlags = ErrorEvent.Context(scope.featureFlags)
        val errorSource = event.source.toErrorSource()
        // Prefer the recorded stack trace, fall back to the throwable's
        val stackTrace = event.stacktrace ?: event.throwable?.let { stackTraceString(it) }
        // This when is used as a value, so it must stay exhaustive, and any new ErrorSourceType
        // constant needs a branch here.
        val sourceType = when (event.sourceType) {
            ErrorSourceType.ANDROID -> ErrorEvent.SourceType.ANDROID
            ErrorSourceType.BROWSER -> ErrorEvent.SourceType.BROWSER
            ErrorSourceType.REACT_NATIVE -> ErrorEvent.SourceType.REACT_NATIVE
            ErrorSourceType.FLUTTER -> ErrorEvent.SourceType.FLUTTER
        }
        // The error id, causes, handling, handling stack and resource are always left null.
        val error = ErrorEvent.Error(
            id = null,
            message = message,
            source = errorSource,
            stack = stackTrace,
            causes = null,
            isCrash = isCrash,
            type = errorType,
            handling = null,
            handlingStack = null,
            sourceType = sourceType,
            resource = null,
        )
        val actionId = rumContext.actionId
        // An action is attached only when the RUM context has a current actionId, wrapped as a
        // one-element list.
        val action = if (actionId == null) null else ErrorEvent.Action(listOf(actionId))
        // A missing view id or url becomes an empty string, while the view name is passed through
        // as it is, possibly null.
        val view = ErrorEvent.ErrorEventView(
            rumContext.viewId ?: "",
            null,
            rumContext.viewUrl ?: "",
            rumContext.viewName,
            null,
        )
        // User data is sent only when hasUserData says so. The extra properties are copied into a
        // new mutable map for the event.
        val usr = if (user.hasUserData()) {
            ErrorEvent.Usr(id = user.id, name = user.name, email = user.email, additionalProperties = user.additionalProperties.toMutableMap())
        } else {
            null
        }
        val connectivity = datadogContext.networkInfo.toErrorConnectivity()
        val application = ErrorEvent.Application(rumContext.applicationId)
        // The session is always typed USER, and its replay flag comes from hasActiveReplay on the
        // same context.
        val session = ErrorEvent.ErrorEventSession(
            rumContext.sessionId,
            ErrorEvent.ErrorEventSessionType.USER,
            hasReplay,
        )
        val source = ErrorEvent.ErrorEventSource.tryFromSource(datadogContext.source)
        val deviceInfo = datadogContext.deviceInfo
        val os = ErrorEvent.Os(name = deviceInfo.osName, version = deviceInfo.osVersion, versionMajor = deviceInfo.osMajorVersion)
        val device = ErrorEvent.Device(
            deviceInfo.deviceType.toErrorDeviceType(),
            deviceInfo.deviceName,
            deviceInfo.deviceModel,
            deviceInfo.deviceBrand,
            deviceInfo.architecture,
        )
        val context = ErrorEvent.Context(attributes)
        // The plan is fixed to PLAN_1 for every event.
        val dd = ErrorEvent.Dd(ErrorEvent.DdSession(ErrorEvent.Plan.PLAN_1), null)
        val errorEvent = ErrorEvent(
            date = date,
            application = application,
            service = datadogContext.service,
            version = datadogContext.version,
            session = session,
            source = source,
            view = view,
            usr = usr,
            connectivity = connectivity,
            display = null,
            synthetics = null,
            ciTest = null,
            os = os,
            device = device,
            dd = dd,
            context = context,
            action = action,
            error = error,
            featureFlags = featureFlags,
        )
        // Serialising and storing happen in the writer, using the batch writer handed to this
        // call.
        writer.write(eventBatchWriter, errorEvent)
    }
}
