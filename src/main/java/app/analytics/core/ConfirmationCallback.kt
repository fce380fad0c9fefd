/*
 * Callback handed to the batch confirmation step: it confirms the batch with the upload result,
 * queues the next upload run, and releases the waiting uploader.
 */
package app.analytics.core

import app.analytics.writer.Confirmation
import java.util.concurrent.CountDownLatch

class ConfirmationCallback(
    private val confirmed: Boolean,
    private val task: TaskRunnable,
    private val latch: CountDownLatch
) : Function1<Confirmation, Unit> {
    override fun invoke(confirmation: Confirmation) {
        confirmation.confirm(confirmed)
        // queue the next upload run with the same setup
        val queue = task.taskQueue
        queue.offer(TaskRunnable(queue, task.datadogCore, task.feature))
        // Counting down last lets the latch.await in TaskRunnable.run return.
        latch.countDown()
    }
}
