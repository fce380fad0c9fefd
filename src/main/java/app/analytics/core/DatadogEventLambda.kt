/*
 * Runs one of five unrelated jobs, chosen by the integer type, and reads the five captured values
 * differently for each job. Type 0 reads a stored batch and its optional metadata and uploads
 * them. It then hands the batch back to the scheduler with a ConfirmationCallback, which confirms
 * the batch, queues the next run and releases the latch. Types 2 and 3 receive a DatadogContext
 * and a BatchWriter, and they write either a log event or an application-start action event. Type
 * 1 and any other type take the two arguments as a Compose composer and change flags, and they
 * render the report-issue sheet or the notification settings scaffold through runComposable.
 */
package app.analytics.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.batch.BatchId
import app.batch.BatchReader
import persistence.BatchDataWriter as EventWriter
import storage.HealthComposables as TaskScheduler
import app.checklist.ui2.ReportIssueScreen
import app.checklist.ui2.ScreenContentLambda
import app.contact.ActionDispatchLambda
import app.internal.EventsFileReader
import app.datadog.context.DatadogContext
import app.driver.DriverScreenLambda
import app.fleet.compose.ScreenLambda
import app.storage.MetadataFileReader
import app.lambdas.ViewModelActionFunction
import app.logs.LogEventHandler
import app.lambdas2.SwitchLambda as OnResumeLambda
import upload.BatchUploader as UploadHandler
import app.prefs.ActionEventMapper
import app.rumcontext.RumContext as RumViewContext
import app.startup.StartupEvent
import app.startup.StartupTiming
import app.ui.components.BottomSheetData2 as BottomSheetData
import app.ui.compose.SetStateLambda
import app.upload.BatchWriter
import app.util.NavigationHelper
import app.util.existsSafe
import app.mapping.hasUserData
import com.datadog.android.log.model.LogEvent
import com.datadog.android.rum.model.ActionEvent
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Two-argument callback whose behaviour is chosen by [type]; the meaning of the
 * captured values depends on that type.
 */
class DatadogEventLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val type: Int
) : Function2<Any?, Any?, Unit> {
    // Name of the thread that created this callback, which is the thread that captured the message.
    private val creatorThreadName: String = Thread.currentThread().name

    /**
     * Each branch needs the captured values and arguments in the exact types and order it casts
     * to. For type 0 the captured values are TaskRunnable, DatadogContext, UploadHandler,
     * TaskScheduler and CountDownLatch, and the arguments are BatchId and BatchReader.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val batchId = p1 as BatchId
                val reader = p2 as BatchReader
                // The batch's events are read through the storage's events reader, and the cast
                // requires that reader to be an EventsFileReader.
                val events = (reader.storage.eventsReader as EventsFileReader).readData(reader.batchFile)
                val binaryFile = reader.metadataFile
                // Metadata is optional: it is read only when the batch has a metadata file and
                // that file exists. Otherwise the upload receives null.
                val binary: ByteArray? = if (binaryFile != null && binaryFile.existsSafe()) {
                    (reader.storage.metadataReader as MetadataFileReader).readData(binaryFile)
                } else {
                    null
                }
                val taskRunner = first as TaskRunnable
                // The upload counts as a success only when the uploader returns exactly 1. Any
                // other value makes the callback confirm with false.
                val success = (third as UploadHandler).upload(second as DatadogContext, events, binary) == 1
                // The callback carries the runner and the latch. Once the scheduler confirms the
                // read, the next run is queued and the waiting TaskRunnable.run is released.
                val confirmationCallback = ConfirmationCallback(
                    success,
                    taskRunner,
                    fifth as CountDownLatch
                )
                (fourth as TaskScheduler).confirmBatchRead(batchId, confirmationCallback as (Any?) -> Any?)
            }
            // Here p1 is the composer and p2 the change flags, so this body runs inside the
            // caller's composition.
            1 -> runComposable(p1, p2) {
                val viewModel = first as ReportIssueViewModel
                ReportIssueScreen(viewModel)
                val navController = third as ActionDispatchLambda
                val onBack = fourth as ActionDispatchLambda
                val offline = second as MutableState<*>
                // The sheet content gets the view model, the offline state from second and both
                // dispatch lambdas from third and fourth.
                val screenContent = ScreenContentLambda(0, viewModel, offline, navController, onBack)
                // Two state layers are unwrapped here: the captured MutableState holds a State,
                // and that State's value is the Boolean visibility flag.
                val visible = ((fifth as MutableState<*>).value as State<*>).value as Boolean
                val onDismiss = ViewModelActionFunction(viewModel, 28)
                // The content, the visibility flag and the view model dismiss action are packed
                // into BottomSheetData, with false as the last argument.
                com.bumptech.glide.c_2.a(BottomSheetData(screenContent, visible, onDismiss, false))
            }
            // Type 2 writes one log event through the LogEventHandler captured as first.
            2 -> {
                val datadogContext = p1 as DatadogContext
                val batchWriter = p2 as BatchWriter
                val handler = first as LogEventHandler
                val builder = handler.holder
                // Names the thread that captured the message, not the thread that runs this
                // callback.
                val threadName = creatorThreadName
                // The captured values supply the message (second), the attributes (third), a Long
                // (fourth) and a String (fifth). The tags are an empty set, and the other
                // arguments are fixed constants.
                val logEvent: LogEvent = builder.buildLogEvent(
                    2,
                    second as String,
                    null,
                    third as Map<String, Any?>,
                    emptySet<String>(),
                    fourth as Long,
                    threadName,
                    datadogContext,
                    fifth as String,
                    false,
                    true,
                    null,
                    null
                )
                // The handler's writer stores the event through the BatchWriter that came with the
                // context.
                handler.writer.write(batchWriter, logEvent)
            }
            // Type 3 builds an APPLICATION_START RUM action from the startup event, the startup
            // timing, the view context and the extra attributes. The captured writer then writes
            // it.
            3 -> {
                val datadogContext = p1 as DatadogContext
                val batchWriter = p2 as BatchWriter
                val snapshot = datadogContext.userInfo
                val date = (first as StartupEvent).timestamp
                // Each start action gets a fresh random UUID as its id and takes the loading time
                // from the startup timing. Its error, crash, long task and resource counts are all
                // zero.
                val action = ActionEvent.ActionEventAction(
                    ActionEvent.ActionEventActionType.APPLICATION_START,
                    UUID.randomUUID().toString(),
                    (second as StartupTiming).loadingTime,
                    null,
                    null,
                    ActionEvent.Error(0L),
                    ActionEvent.Crash(0L),
                    ActionEvent.LongTask(0L),
                    ActionEvent.Resource(0L)
                )
                val viewContext = third as RumViewContext
                // A missing view id or view URL becomes an empty string, while the view name is
                // passed as it is.
                val view = ActionEvent.ActionEventView(
                    viewContext.viewId ?: "",
                    null,
                    viewContext.viewUrl ?: "",
                    viewContext.viewName,
                    null
                )
                // User fields are sent only while the context holds user data. The additional
                // properties are copied, so later changes to them do not reach the event.
                val usr = if (snapshot.hasUserData()) {
                    ActionEvent.Usr(
                        id = snapshot.id,
                        name = snapshot.name,
                        email = snapshot.email,
                        additionalProperties = snapshot.additionalProperties.toMutableMap()
                    )
                } else {
                    null
                }
                val application = ActionEvent.Application(viewContext.applicationId)
                // The session reuses the view context's session id, and its type is fixed to USER.
                val session = ActionEvent.ActionEventSession(
                    viewContext.sessionId,
                    ActionEvent.ActionEventSessionType.USER,
                    false
                )
                // Source, device type and connectivity are converted by ActionEventMapper. All
                // other device and OS fields are copied from the context's device info.
                val source = ActionEventMapper.toSource(ActionEvent.ActionEventSource.Companion, datadogContext.source)
                val deviceInfo = datadogContext.deviceInfo
                val os = ActionEvent.Os(
                    name = deviceInfo.osName,
                    version = deviceInfo.osVersion,
                    versionMajor = deviceInfo.osMajorVersion
                )
                val device = ActionEvent.Device(
                    ActionEventMapper.toDeviceType(deviceInfo.deviceType),
                    deviceInfo.deviceName,
                    deviceInfo.deviceModel,
                    deviceInfo.deviceBrand,
                    deviceInfo.architecture
                )
                // The captured fourth value must be a MutableMap, and it becomes the event's
                // custom context.
                val context = ActionEvent.Context(fourth as MutableMap<String, Any?>)
                val dd = ActionEvent.Dd(ActionEvent.DdSession(ActionEvent.Plan.PLAN_1))
                val connectivity = ActionEventMapper.toConnectivity(datadogContext.networkInfo)
                // The display, synthetics and CI test sections are left null. The date comes from
                // the startup event, not from the current time.
                val event = ActionEvent(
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
                    action = action
                )
                (fifth as EventWriter).write(batchWriter, event)
            }
            else -> runComposable(p1, p2) {
                // Every type other than 0 to 3 lands here and renders the notification settings
                // screen. In this case first must hold the dialog's Boolean state.
                val dialogState = first as MutableState<Boolean>
                val settingsVm = second as NotificationSettingsViewModel
                val screenState = third as MutableState<*>
                val topBar = ScreenLambda(dialogState, settingsVm, screenState)
                val permission = fourth as State<*>
                val extraState = fifth as MutableState<*>
                // The top bar and the scaffold body share screenState, and the top bar also gets
                // dialogState, so the bar can open the dialog shown below.
                val scaffoldContent = DriverScreenLambda(7, settingsVm, permission, screenState, extraState)
                // Both slots call the prebuilt lambdas with the current composer and zero change
                // flags.
                Scaffold(
                    topBar = { topBar(currentComposer, 0) },
                    content = { scaffoldContent(it, currentComposer, 0) }
                )
                // The switch dialog is part of the composition only while dialogState is true, so
                // changing that state adds or removes it on recomposition.
                if (dialogState.value) {
                    val onResume = OnResumeLambda(settingsVm, 9)
                    // The dismiss lambda is created once, on first composition, and reused
                    // afterwards.
                    val onDismiss = remember { SetStateLambda(dialogState, 6) }
                    NavigationHelper.showSwitch(onResume, onDismiss)
                }
            }
        }
    }

    // Runs the composable body with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
    }
}
