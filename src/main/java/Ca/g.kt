package Ca

import app.analytics.identity.FleetDataCoordinator
import java.lang.ref.ReferenceQueue

/**
 * A task of [target], chosen by [kind]. Kind 3 releases the active resources of a coordinator as
 * their references are cleared, until its thread is interrupted.
 */
class g(private val target: Any, private val kind: Int) : Runnable {

    init {
        require(kind == 3) { "Unknown task kind $kind" }
    }

    override fun run() {
        val coordinator = target as FleetDataCoordinator
        val queue = coordinator.third as ReferenceQueue<*>
        while (true) {
            try {
                coordinator.cleanupActiveReference(queue.remove() as l0.b)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            }
        }
    }
}
