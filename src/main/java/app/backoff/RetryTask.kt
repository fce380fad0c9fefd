/*
 * Runs one attempt of a dispatch lambda. If the lambda throws, it schedules the next attempt, or
 * prints the error once the limit is reached.
 */
package app.backoff

import app.logbook.edit.DispatchLambda

internal class RetryTask(
    private val scheduler: app.backoff.RetryScheduler,
    private val task: DispatchLambda,
    private val attempt: Int,
    private val delayMillis: Long,
) : Runnable {
    override fun run() {
        if (scheduler.cancelled) return
        try {
            task()
        } catch (e: Exception) {
            val nextAttempt = attempt + 1
            // Up to 8 attempts; the delay grows by half each time, capped at 10 seconds.
            if (nextAttempt < 8L) {
                // For example, 1000 ms becomes 1500 and then 2250, while 7000 becomes 10500 and is
                // capped at 10000.
                val nextDelay = minOf(delayMillis * 1.5f, 10000f).toLong()
                scheduler.schedule(nextAttempt, nextDelay, task)
            } else {
                e.printStackTrace()
            }
        }
    }
}
