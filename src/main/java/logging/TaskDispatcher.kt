/*
 * A `Runnable` that picks one action from its `type` code and casts `target` to the class that
 * code expects. Codes 0 to 18 each hand the target to one method or static helper. Code 19 loads
 * NDK crash files into the reader, and code 20 sets animation progress under a semaphore. Every
 * other code runs the target as a `DeferredAction`. Each branch returns after handling, so exactly
 * one runs, and a target of the wrong class fails its cast and throws out of `run`.
 */
package logging

import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.AnimationHandle
import animation.DeferredAction
import com.airbnb.lottie.model.layer.CompositionLayer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.installations.FirebaseInstallations
import config.SdkConfiguration
import data.NdkCrashReader
import app.image.CacheKeyUpdater
import kotlinx.coroutines.Job
import messages.DialogMessage
import app.telemetry2.TelemetryRegistry
import storage.FileActions
import telemetry.TelemetryCore
import app.telemetry2.TelemetrySink
import app.upload.LogCategory
import app.upload.LogLevel
import util.FileUtils
import java.io.File
import java.util.concurrent.Semaphore

/**
 * The caller must pair each `type` with a `target` of the matching class, because nothing is
 * checked before the casts in `run`.
 */
class TaskDispatcher(component: Any?, type: Int) : Runnable {
    @JvmField
    val type: Int = type
    @JvmField
    val target: Any? = component

    override fun run() {
        // Each `when` yields null for other codes, so the null check below falls through to the
        // next code. A null target fails this non-null cast as well.
        val taskProcessor = when (type) {
            0 -> target as DeleteIssueContinuation
            else -> null
        }
        if (taskProcessor != null) {
            taskProcessor.resume()
            return
        }
        val eventProcessor = when (type) {
            1 -> target as SdkConfiguration
            else -> null
        }
        if (eventProcessor != null) {
            (TelemetryRegistry.current as? TelemetrySink)?.applyConfiguration(eventProcessor)
            return
        }
        val cameraStateEventProcessor = when (type) {
            2 -> target as CameraStateRegistry.OnOpenAvailableListener
            else -> null
        }
        if (cameraStateEventProcessor != null) {
            cameraStateEventProcessor.onOpenAvailable()
            return
        }
        val configureStateProcessor = when (type) {
            3 -> target as CameraStateRegistry.OnConfigureAvailableListener
            else -> null
        }
        if (configureStateProcessor != null) {
            configureStateProcessor.onConfigureAvailable()
            return
        }
        val surfaceDeferralProcessor = when (type) {
            4 -> target as ListenableFuture<*>
            else -> null
        }
        if (surfaceDeferralProcessor != null) {
            DeferrableSurfaces.d(surfaceDeferralProcessor)
            return
        }
        val cameraProviderProcessor = when (type) {
            5 -> target as ProcessCameraProvider
            else -> null
        }
        if (cameraProviderProcessor != null) {
            ProcessCameraProvider.d(cameraProviderProcessor)
            return
        }
        val audioStreamProcessor = when (type) {
            6 -> target as AudioStream.AudioStreamCallback
            else -> null
        }
        if (audioStreamProcessor != null) {
            SilentAudioStream.a(audioStreamProcessor)
            return
        }
        val componentProcessor = when (type) {
            7 -> target as RippleHostView
            else -> null
        }
        if (componentProcessor != null) {
            RippleHostView.a(componentProcessor)
            return
        }
        val inputServicePoller = when (type) {
            8 -> target as TextInputServiceAndroid
            else -> null
        }
        if (inputServicePoller != null) {
            TextInputServiceAndroid.a(inputServicePoller)
            return
        }
        val animationProcessor = when (type) {
            9 -> target as Carousel
            else -> null
        }
        if (animationProcessor != null) {
            Carousel.a(animationProcessor)
            return
        }
        val trackerListenerNotifier = when (type) {
            10 -> target as InvalidationTracker
            else -> null
        }
        if (trackerListenerNotifier != null) {
            InvalidationTracker.a(trackerListenerNotifier)
            return
        }
        val jobProcessor = when (type) {
            11 -> target as CoroutineWorker
            else -> null
        }
        if (jobProcessor != null) {
            CoroutineWorker.a(jobProcessor)
            return
        }
        val workInitializer = when (type) {
            12 -> target as WorkInitializer
            else -> null
        }
        if (workInitializer != null) {
            WorkInitializer.b(workInitializer)
            return
        }
        val carouselLayoutAnimator = when (type) {
            13 -> target as CarouselLayoutManager
            else -> null
        }
        if (carouselLayoutAnimator != null) {
            CarouselLayoutManager.a(carouselLayoutAnimator)
            return
        }
        val backPriorityProcessor = when (type) {
            14 -> target as MaterialBackOrchestrator
            else -> null
        }
        if (backPriorityProcessor != null) {
            backPriorityProcessor.startListeningForBackCallbacksWithPriorityOverlay()
            return
        }
        val firebaseProcessor = when (type) {
            15 -> target as FirebaseInstallations
            else -> null
        }
        if (firebaseProcessor != null) {
            FirebaseInstallations.d(firebaseProcessor)
            return
        }
        val workerProcessor = when (type) {
            16 -> target as ConstraintTrackingWorker
            else -> null
        }
        if (workerProcessor != null) {
            ConstraintTrackingWorker.b(workerProcessor)
            return
        }
        // Code 17 takes a `Job` and passes it to a `ConstraintTrackingWorker` static helper,
        // unlike code 16, which passes the worker itself.
        val constraintJob = when (type) {
            17 -> target as Job
            else -> null
        }
        if (constraintJob != null) {
            ConstraintTrackingWorker.a(constraintJob)
            return
        }
        val telemetryCore = when (type) {
            18 -> target as TelemetryCore
            else -> null
        }
        if (telemetryCore != null) {
            // Each run submits a newly created `DialogMessage`.
            telemetryCore.submit(DialogMessage())
            return
        }
        if (type == 19) {
            val ndkCrashReader = target as NdkCrashReader
            val ndkDirectory = ndkCrashReader.ndkDirectory
            // If the directory is missing, nothing is read and `cleanUp` is not called, because
            // the `try`/`finally` sits inside this check.
            if (FileUtils.existsSafe(ndkDirectory)) {
                try {
                    // A null listing skips the loop but still reaches `cleanUp` in the `finally`
                    // block.
                    val filesArray = FileUtils.safeCall(ndkDirectory, null, FileActions.LIST_FILES) as Array<File>?
                    if (filesArray != null) {
                        for (file in filesArray) {
                            // Files with a null name are skipped, and names not matched below are
                            // ignored, so extra files do not stop the scan.
                            val name: String = file.name ?: continue
                            when (name) {
                                "network_information" -> {
                                    // An empty file gives null rather than an empty string, so
                                    // "file present but blank" reads the same as "absent".
                                    val bytes = ndkCrashReader.fileReader.readData(file)
                                    ndkCrashReader.networkInformation =
                                        if (bytes.isEmpty()) null else String(bytes, Charsets.UTF_8)
                                }
                                "last_view_event" -> {
                                    val events = ndkCrashReader.eventReader.readEvents(file)
                                    // Events are joined into one byte array, with empty byte
                                    // arrays passed as the other three arguments, then decoded as
                                    // UTF-8. No events gives null.
                                    ndkCrashReader.lastViewEvent = if (events.isEmpty()) null
                                    else String(CacheKeyUpdater.join(events, ByteArray(0), ByteArray(0), ByteArray(0)), Charsets.UTF_8)
                                }
                                "user_information" -> {
                                    val bytes = ndkCrashReader.fileReader.readData(file)
                                    ndkCrashReader.userInformation =
                                        if (bytes.isEmpty()) null else String(bytes, Charsets.UTF_8)
                                }
                                "crash_log" ->
                                    ndkCrashReader.crashLog = FileUtils.readTextSafe(file)
                            }
                        }
                    }
                } catch (e: SecurityException) {
                    // Only `SecurityException` is caught and logged to maintainer and telemetry
                    // categories. Other exceptions propagate after the `finally` block runs.
                    ndkCrashReader.internalLogger.log(
                        LogLevel.ERROR,
                        listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        "Error while trying to read the NDK crash directory",
                        e
                    )
                } finally {
                    // Runs after success, a logged failure or an uncaught exception, whenever the
                    // directory existed.
                    ndkCrashReader.cleanUp()
                }
            }
            return
        }
        if (type == 20) {
            val animationHandle: AnimationHandle = target as AnimationHandle
            val semaphore: Semaphore = animationHandle.progressSemaphore
            val compositionLayer: CompositionLayer? = animationHandle.compositionLayer
            // With no composition layer, the semaphore is never touched and the task ends.
            if (compositionLayer != null) {
                try {
                    // If interrupted while waiting, the interrupt flag is restored and the task
                    // returns without releasing, since no permit was taken.
                    semaphore.acquire()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    return
                }
                try {
                    // Copies the animator's current value into the layer while holding the permit,
                    // so this update does not overlap other holders of the same semaphore.
                    compositionLayer.setProgress(animationHandle.animator.currentValue())
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                } finally {
                    // Released in `finally`, so every successful acquire is matched by one
                    // release, even when `setProgress` throws.
                    semaphore.release()
                }
            }
            return
        }
        // Reached for any code outside 0 to 20, including negative values, so those targets must
        // be `DeferredAction`.
        val deferredAction = target as DeferredAction
        deferredAction.perform()
    }
}
