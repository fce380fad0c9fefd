package feature.dispatch

import java.util.concurrent.CountDownLatch

/**
 * A no-argument action over one captured value; kind picks what it does with it.
 * 5: counts the latch down.
 */
class DispatchLambda(
    private val captured: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (captured as CountDownLatch).countDown()
            else -> throw IllegalStateException("No action for kind $kind")
        }
    }
}
