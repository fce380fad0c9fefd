package buffer;

import java.util.concurrent.TimeUnit;

public final class AsyncTimeoutCompanion {
    /**
     * How long the watchdog waits on an empty queue before it lets its thread finish.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    private AsyncTimeoutCompanion() {
    }

    /**
     * Called with AsyncTimeout.lock held. Removes and returns the first node once it has timed out;
     * returns null after waiting when no node is due yet, and the head itself when the queue stayed
     * empty for the idle timeout.
     */
    public static AsyncTimeout takeTimedOutNode() throws InterruptedException {
        AsyncTimeout node = AsyncTimeout.head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.condition.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return AsyncTimeout.head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS
                    ? AsyncTimeout.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout.head.next = node.next;
        node.next = null;
        return node;
    }
}
