/*
 * Measures frame rate by re-posting itself to the Choreographer on each frame while keepRunning
 * returns true. It turns the gap between consecutive frame timestamps into frames per second and
 * publishes values inside VALID_FPS_RANGE to the VitalsBus. lastFrameTime carries the previous
 * timestamp between calls.
 */
package app.vitals

import android.view.Choreographer
import app.pools.PoolHolder
import app.upload.LogCategory
import app.upload.LogLevel
import java.util.concurrent.TimeUnit
import kotlin.ranges.g

/**
 * Choreographer callback used for monitoring app performance (framerate)
 */
class VitalFrameCallback(
    private val observer: VitalsBus,
    private val keepRunning: () -> Boolean
) : Choreographer.FrameCallback {

    /** @suppress */
    private var lastFrameTime = 0L

    override fun doFrame(frameTimeNanos: Long) {
        // The first frame has no predecessor, so it only records its time.
        if (lastFrameTime != 0L) {
            val diff = (frameTimeNanos - lastFrameTime).toDouble()
            if (diff > 0.0) {
                // A gap of 16,666,667 ns gives about 60 fps; a zero or negative gap is skipped
                // before this division.
                val fps = (NANOS_PER_SECOND / diff)

                // Publish
                if (fps in VALID_FPS_RANGE) observer.publish(fps)
            }
        }
        lastFrameTime = frameTimeNanos

        if (keepRunning()) {
            try {
                // On a thread without a looper this throws IllegalStateException, which is logged,
                // and no further frame is posted.
                Choreographer.getInstance().postFrameCallback(this)
            } catch (e: IllegalStateException) {
                PoolHolder.pool.log(
                    LogLevel.ERROR,
                    LogCategory.MAINTAINER,
                    "Unable to post VitalFrameCallback, thread doesn't have looper",
                    e
                )
            }
        }
    }

    internal companion object {
        val NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1).toDouble()
        val VALID_FPS_RANGE: ClosedFloatingPointRange<Double> = g()
    }
}
