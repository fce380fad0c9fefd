package buffer;

import java.util.concurrent.locks.Lock;

/**
 * Fires expired AsyncTimeout nodes in a loop and returns only after reaching the queue head.
 */
public final class WatchdogThread extends Thread {
    @Override
    public final void run() {
        AsyncTimeout timedOutNode;
        while (true) {
            // An InterruptedException is swallowed and the outer loop restarts, so interruption
            // never stops this thread.
            try {
                // Get the next async timeout instance from the queue.
                while (true) {
                    // This is the lock AsyncTimeout holds, so taking a node cannot interleave with
                    // changes to the queue.
                    Lock lock = AsyncTimeout.lock;
                    lock.lock();

                    try {
                        timedOutNode = AsyncTimeoutCompanion.takeTimedOutNode();

                        // The queue is completely empty; let this thread finish.
                        if (timedOutNode == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }

                        // Nothing timed out yet, just keep waiting.
                        if (timedOutNode == null) continue;

                        // Break out to run the timeout now that we're out of the block.
                        break;
                    } finally {
                        lock.unlock();
                    }
                }

                // Run the timeout outside of the lock.
                timedOutNode.timedOut();
            } catch (InterruptedException e) {
                // Ignored
            }
        }
    }

    public WatchdogThread(String name) {
        super(name);
    }
}
