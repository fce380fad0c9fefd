package Z0

import android.util.Log
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Executor helpers: [g] schedules a task and, when the executor refuses it, logs the refusal and
 * gives null instead of throwing.
 */
object a_2 {
    @JvmStatic
    fun g(executor: ScheduledExecutorService, operationName: String, delay: Long, unit: TimeUnit, runnable: Runnable): ScheduledFuture<*>? =
        try {
            executor.schedule(runnable, delay, unit)
        } catch (e: RejectedExecutionException) {
            Log.e("Datadog", "Unable to schedule $operationName task on the executor", e)
            null
        }
}
