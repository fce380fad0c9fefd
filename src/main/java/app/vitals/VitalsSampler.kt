/*
 * Runs on the executor, reads one vital through reader and publishes it to the bus, then
 * reschedules itself via scheduleSafe after intervalMs, so each run queues the next.
 */
package app.vitals

import executors.scheduleSafely as scheduleSafe
import app.rum.ViewType
import app.upload.ResultPayload
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Use a scheduled repeated task to sample vitals using vitals reader
 */
class VitalsSampler(
    private val sdkCore: ResultPayload,
    private val reader: VitalsReader,
    private val observer: VitalsBus,
    private val executor: ScheduledExecutorService,
    private val intervalMs: Long
) : Runnable {

    override fun run() {
        // Samples only while the current context's view_type is ViewType.FOREGROUND; a null
        // reading publishes nothing, but the task is still rescheduled.
        if ((sdkCore.currentContext()["view_type"] as? ViewType) == ViewType.FOREGROUND) {
            val value = reader.readVitalData()
            if (value != null) {
                observer.publish(value)
            }
        }
        executor.scheduleSafe("Vitals monitoring", intervalMs, TimeUnit.MILLISECONDS, this)
    }
}
