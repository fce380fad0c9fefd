package app.analytics.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import app.analytics.writer.BatchId
import app.analytics.writer.BatchReader
import app.analytics.writer.EventWriter
import app.analytics.writer.TaskScheduler
import app.checklist.ui.ReportIssueScreen
import app.checklist.ui2.ScreenContentLambda
import app.contact.ActionDispatchLambda
import app.database.ExportRepository
import app.datadog.context.DatadogContext
import app.driver.DriverScreenLambda
import app.fleet.compose.ScreenLambda
import app.image.ImageProcessor
import app.lambdas.ViewModelActionFunction
import app.logs.LogEventHandler
import app.notifications.OnResumeLambda
import app.permissions.UploadHandler
import app.prefs.ActionEventMapper
import app.rum.RumViewContext
import app.startup.StartupEvent
import app.startup.StartupTiming
import app.ui.components.BottomSheetData
import app.ui.compose.SetStateLambda
import app.upload.BatchWriter
import app.util.NavigationHelper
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
    /**
     * Each branch casts its captured values to fixed types. A value of another type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Type 0 uploads a batch. Type 2 writes a log event and type 3 writes an application-start
        // action. Types 1 and else are composable bodies receiving a composer and change flags.
        when (type) {
            0 -> {
                val batchId = p1 as BatchId
                val reader = p2 as BatchReader
                val events = (reader.metadata.repository as ExportRepository).readEvents(reader.batchIndex)
                val binaryFile = reader.file
                // The binary part is read only when a file is set and exists; otherwise the upload
                // gets null.
                val binary: ByteArray? = if (binaryFile != null && NavigationHelper.fileExists(binaryFile)) {
                    (reader.metadata.processor as ImageProcessor).readFile(binaryFile)
                } else {
                    null
                }
                val taskRunner = first as TaskRunnable
                // Only an upload result of exactly 1 counts as success. Any other code confirms
                // the batch with false.
                val success = (third as UploadHandler).upload(second as DatadogContext, events, binary) == 1
                // This callback confirms the batch, queues the next run and releases the latch
                // that TaskRunnable waits on.
                val confirmationCallback = ConfirmationCallback(
                    success,
                    taskRunner,
                    fifth as CountDownLatch
                )
                (fourth as TaskScheduler).processBatch(batchId, confirmationCallback)
            }
            1 -> {
                val composer = p1 as Composer
                // Skips the group when the flags masked with 0xb equal 2 and the composer allows
                // skipping. Example: flags 2 skip; flags 3 give 3, so the body runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = first as ReportIssueViewModel
                    ReportIssueScreen(viewModel, composer, 8)
                    val navController = third as ActionDispatchLambda
                    val onBack = fourth as ActionDispatchLambda
                    val offline = second as MutableState<*>
                    // The key identifies this lambda's group across recompositions. Changing it
                    // discards the state kept for the group.
                    val screenContent = composableLambda(
                        composer,
                        -1957561812,
                        true,
                        ScreenContentLambda(0, viewModel, offline, navController, onBack)
                    )
                    // fifth holds a state whose value is another state. The inner value must be a
                    // Boolean and sets sheet visibility.
                    val visible = ((fifth as MutableState<*>).value as State<*>).value as Boolean
                    val onDismiss = ViewModelActionFunction(viewModel, 28)
                    com.bumptech.glide.c_2.a(
                        BottomSheetData(screenContent, visible, onDismiss, false),
                        composer,
                        0
                    )
                }
            }
            2 -> {
                val datadogContext = p1 as DatadogContext
                val batchWriter = p2 as BatchWriter
                val handler = first as LogEventHandler
                val builder = handler.holder
                // Names the thread that runs this callback, not the thread that captured the
                // message.
                val threadName = Thread.currentThread().name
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
                // The event goes into the batch supplied to this callback.
                handler.writer.write(batchWriter, logEvent)
            }
            3 -> {
                val datadogContext = p1 as DatadogContext
                val batchWriter = p2 as BatchWriter
                val snapshot = datadogContext.privacy
                val date = (first as StartupEvent).timestamp
                // A new random id on every call, so two invocations never share an action id.
                // Error, crash, long task and resource counts all start at 0.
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
                // A missing view id or URL becomes an empty string instead of null.
                val view = ActionEvent.View(
                    viewContext.viewId ?: "",
                    null,
                    viewContext.viewUrl ?: "",
                    viewContext.viewName,
                    null
                )
                // User fields are sent only while the privacy snapshot is enabled. usrExtra is
                // copied, so later changes to it do not reach the event.
                val usr = if (snapshot.isEnabled) {
                    ActionEvent.Usr(
                        snapshot.usrId,
                        snapshot.usrName,
                        snapshot.usrEmail,
                        snapshot.usrExtra.toMutableMap()
                    )
                } else {
                    null
                }
                val application = ActionEvent.Application(viewContext.applicationId)
                // The session is always typed USER.
                val session = ActionEvent.ActionEventSession(
                    viewContext.sessionId,
                    ActionEvent.ActionEventSessionType.USER,
                    false
                )
                val source = ActionEventMapper.toSource(ActionEvent.Source.Companion, datadogContext.source)
                val deviceInfo = datadogContext.deviceInfo
                val os = ActionEvent.Os(
                    deviceInfo.osName,
                    deviceInfo.osVersion,
                    deviceInfo.osMajorVersion
                )
                val device = ActionEvent.Device(
                    ActionEventMapper.toDeviceType(deviceInfo.deviceType),
                    deviceInfo.deviceName,
                    deviceInfo.deviceModel,
                    deviceInfo.deviceBrand,
                    deviceInfo.architecture
                )
                val context = ActionEvent.Context(fourth as Map<String, Any?>)
                val dd = ActionEvent.Dd(ActionEvent.DdSession(ActionEvent.Plan.PLAN_1))
                val connectivity = ActionEventMapper.toConnectivity(datadogContext.networkInfo)
                val event = ActionEvent(
                    date,
                    application,
                    datadogContext.service,
                    datadogContext.version,
                    session,
                    source,
                    view,
                    usr,
                    connectivity,
                    null,
                    null,
                    null,
                    os,
                    device,
                    dd,
                    context,
                    action
                )
                (fifth as EventWriter).write(batchWriter, event)
            }
            else -> {
                val composer = p1 as Composer
                // Same skip check as type 1.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dialogState = first as MutableState<Boolean>
                    val settingsVm = second as NotificationSettingsViewModel
                    val screenState = third as MutableState<*>
                    // Keys must stay fixed, as in type 1, or the remembered group state is lost.
                    val topBar = composableLambda(
                        composer,
                        -2108108591,
                        true,
                        ScreenLambda(dialogState, settingsVm, screenState)
                    )
                    val permission = fourth as State<*>
                    val extraState = fifth as MutableState<*>
                    val scaffoldContent = composableLambda(
                        composer,
                        1834189852,
                        true,
                        DriverScreenLambda(7, settingsVm, permission, screenState, extraState)
                    )
                    // Material3's Scaffold can only be called from a composable body, run it with this composer
                    val scaffold = @Composable {
                        Scaffold(
                            topBar = topBar as @Composable () -> Unit,
                            content = scaffoldContent as @Composable (PaddingValues) -> Unit
                        )
                    }
                    (scaffold as (Composer, Int) -> Unit).invoke(composer, 0)
                    // The switch dialog is composed only while dialogState is true.
                    if (dialogState.value) {
                        val onResume = OnResumeLambda(settingsVm, 9)
                        // The dismiss lambda is created once, on first composition when the slot
                        // is Composer.Empty, and reused afterwards.
                        composer.startReplaceableGroup(1848578926)
                        var remembered = composer.rememberedValue()
                        if (remembered == Composer.Empty) {
                            remembered = SetStateLambda(dialogState, 6)
                            composer.updateRememberedValue(remembered)
                        }
                        val onDismiss = remembered as Function1<*, *>
                        composer.endReplaceableGroup()
                        NavigationHelper.showSwitch(onResume, onDismiss, composer, 48)
                    }
                }
            }
        }
    }
}
