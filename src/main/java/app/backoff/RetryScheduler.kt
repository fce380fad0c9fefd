/*
 * Runs a dispatch lambda on the executor after a delay, wrapped in RetryTask, which calls schedule
 * again when an attempt fails. Cancel stops this chain, and it acts only once.
 */
package app.backoff

import app.logbook.edit.DispatchLambda
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RetryScheduler(
    private val config: BackoffConfig,
    private val executorService: ScheduledExecutorService,
) {
    private val lock = Any()

    private var scheduledTask: ScheduledFuture<*>? = null

    /**
     * RetryTask checks this before each run, so once it is true a task that still fires does
     * nothing.
     */
    internal var cancelled = false

    private var retryEnabled = false

    fun schedule(
        attempt: Int,
        delayMillis: Long,
        task: DispatchLambda,
    ) {
        synchronized(lock) {
            // Only the latest scheduled task is kept, so cancel interrupts just that one.
            scheduledTask =
                executorService.schedule(
                    RetryTask(this, task, attempt, delayMillis),
                    delayMillis,
                    TimeUnit.MILLISECONDS,
                )
        }
    }

    fun cancel() {
        synchronized(lock) {
            if (cancelled) return
            cancelled = true
            scheduledTask?.cancel(true)
        }
    }
}
