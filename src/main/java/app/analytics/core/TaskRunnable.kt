/*
 * Performs one upload pass. When a RUM context exists, it gives the feature's scheduler a type-0
 * DatadogEventLambda that carries this runner, the uploader, the scheduler and a shared latch. It
 * then waits up to 30 seconds for the confirmation to release that latch.
 */
package app.analytics.core

import app.analytics.feature.Feature
import feature.dispatch.DispatchLambda
import app.logging.DatadogCore
import java.util.Queue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TaskRunnable(
    val taskQueue: Queue<Runnable>,
    val datadogCore: DatadogCore,
    val feature: Feature
) : Runnable {
    override fun run() {
        // Without a context holder or context, the pass does nothing.
        val holder = datadogCore.rumContextHolder ?: return
        val context = holder.context ?: return
        val scheduler = feature.scheduler
        val uploadHandler = feature.uploader
        val latch = CountDownLatch(1)
        val dispatchLambda = DispatchLambda(latch, 5)
        val batchCallback = DatadogEventLambda(
            this,
            context,
            uploadHandler,
            scheduler,
            latch,
            0
        )
        scheduler.schedule(dispatchLambda, batchCallback)
        latch.await(30, TimeUnit.SECONDS)
    }
}
