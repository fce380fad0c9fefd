package app.telemetry

import app.fleet.compose.ScreenLambda
import app.core.CoreFeature
import storage.HealthComposables
import app.config.AnchorsFactory
import app.inspection.InitializableContext
import app.room.dao.BatchUploader
import app.sysinfo.SystemInfoProvider
import com.datadog.android.api.context.NetworkInfo.Connectivity as NetworkType
import app.logbook.edit.DispatchLambda
import executors.scheduleSafely
import rum.RumContextHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

// ─── Uploads stored batches on a dynamically-adjusted schedule ───
// Never upload if the device is offline
// Never upload when the battery is at or below 10 % unless it is full/charging or on external power
// Never upload when power saver mode is active
class DataUploadTask(
  val contextProvider: RumContextHolder,
  uploadFrequency: AnchorsFactory,
  val storage: HealthComposables,
  val networkInfoProvider: InitializableContext,
  val systemInfoProvider: SystemInfoProvider,
  val executor: ScheduledThreadPoolExecutor,
  val dataUploader: BatchUploader,
) : Runnable {

  val awaitTimeout: Long = CoreFeature.UPLOAD_WAIT_TIMEOUT_MS
  /**
   * With intervalMs 1000, delay starts at 5000 and stays within 1000..10000.
   */
  public var delay: Long = 5 * uploadFrequency.intervalMs  // current upload interval in ms
  public val minDelay: Long = uploadFrequency.intervalMs        // floor  (same as the configured base)
  public val maxDelay: Long = 10 * uploadFrequency.intervalMs  // ceiling (10× the configured base)

  override fun run() {
    if (networkInfoProvider.settings.connectivity != NetworkType.NETWORK_NOT_CONNECTED ) {
      val systemInfo = systemInfoProvider.systemInfo
      val criticalBatteryLevel = 10
      // Battery level 10 blocks and 11 passes; power saver blocks even while charging or on
      // external power.
      if ((systemInfo.batteryFullOrCharging || systemInfo.onExternalPowerSource || systemInfo.batteryLevel > criticalBatteryLevel) && !systemInfo.powerSaveMode){
        val rumContext = contextProvider.context
        // Released by the storage callbacks; the upload thread waits on it for at most awaitTimeout
        val latch = CountDownLatch(1)
        val noBatchCallback = DispatchLambda(3, this, latch)
        val batchCallback = ScreenLambda(this, rumContext, 1, latch)

        storage.readNextBatch(noBatchCallback, batchCallback)

        // Waits at most awaitTimeout, then goes on to reschedule whether or not the latch was
        // released.
        latch.await(awaitTimeout, TimeUnit.MILLISECONDS)
      }
    }
    executor.remove(this) // Unschedule from the shared ScheduledThreadPoolExecutor before rescheduling
    // Reached on every run, including offline and low-battery skips, so the next attempt always
    // uses the current delay.
    executor.scheduleSafely("Data upload", delay, TimeUnit.MILLISECONDS, this)
  }


}
