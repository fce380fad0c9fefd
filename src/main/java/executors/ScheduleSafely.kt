package executors

import android.util.Log
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Schedules [runnable] after [delay]; when the executor refuses it (for example after shutdown),
 * logs the refusal under [operationName] and gives null instead of throwing.
 */
fun ScheduledExecutorService.scheduleSafely(
    operationName: String,
    delay: Long,
    unit: TimeUnit,
    runnable: Runnable
): ScheduledFuture<*>? =
    try {
        schedule(runnable, delay, unit)
    } catch (e: RejectedExecutionException) {
        Log.e("Datadog", "Unable to schedule $operationName task on the executor", e)
        null
    }
