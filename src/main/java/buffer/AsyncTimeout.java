package buffer;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A node of the timeout queue the WatchdogThread serves. The queue starts at head, a sentinel, and
 * is ordered by timeoutAt; every change to it happens under lock.
 */
public class AsyncTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static AsyncTimeout head;

    public AsyncTimeout next;
    /**
     * The System.nanoTime() at which this node times out.
     */
    public long timeoutAt;

    /**
     * Called on the watchdog thread once this node has timed out; does nothing unless overridden.
     */
    protected void timedOut() {
    }
}
