/*
 * Adapts an OkHttp call to a blocking Future. Whoever runs the call reports the outcome through
 * complete or fail, and callers of either get block on lock until done is set. Only the first
 * report counts, and later reports return at once. The result is the map passed to complete, or an
 * ExecutionException that carries the failure.
 */
package app.backoff

import okhttp3.Call
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** [java.util.concurrent.Future] over an OkHttp [Call]. */
class CallFuture(
    private val call: Call?,
    private val callback: ((LinkedHashMap<*, *>) -> Unit)?,
) : Future<Any> {
    private val lock = Object()

    @Volatile
    private var value: Any? = null

    @Volatile
    private var done = false

    @Volatile
    private var exception: Throwable? = null

    override fun get(): Any {
        synchronized(lock) {
            // Loops because wait can return spuriously. Since done is set only inside lock, a
            // waiter cannot miss the notify.
            while (!done) lock.wait()
        }
        exception?.let { throw ExecutionException(it) }
        return value ?: throw ExecutionException(NullPointerException("Future value must not be null"))
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any {
        var remaining = unit.toNanos(timeout)
        val deadline = System.nanoTime() + remaining
        synchronized(lock) {
            while (!done && remaining > 0) {
                TimeUnit.NANOSECONDS.timedWait(lock, remaining)
                // Recomputes the time left from the fixed deadline, so waking after 30 of 100 ms
                // leaves 70 ms.
                remaining = deadline - System.nanoTime()
            }
        }
        if (!done)
            throw TimeoutException()
        exception?.let { throw ExecutionException(it) }
        return value ?: throw ExecutionException(NullPointerException("Future value must not be null"))
    }

    @Synchronized
    fun complete(v: LinkedHashMap<*, *>) {
        if (done) return
        value = v
        synchronized(lock) {
            done = true
            // The callback runs before waiters wake, so get returns only after the callback
            // finishes.
            callback?.invoke(v)
            lock.notifyAll()
        }
    }

    @Synchronized
    fun fail(ex: Throwable) {
        if (done) return
        exception = ex
        synchronized(lock) {
            done = true
            lock.notifyAll()
        }
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        call?.cancel()
        return true
    }

    override fun isCancelled(): Boolean = call?.isCanceled() ?: false

    override fun isDone(): Boolean = done
}
