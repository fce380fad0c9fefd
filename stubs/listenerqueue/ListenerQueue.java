// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the listeners waiting for one task, run once it is complete.
package listenerqueue;

import java.util.ArrayDeque;

import taskqueue.SuccessListenerEntry;
import taskqueue.Task;

/** Listeners of one task. The entry list is created lazily; callers add to it under [lock]. */
public final class ListenerQueue {
    public final Object lock = new Object();
    public ArrayDeque<SuccessListenerEntry> entries;

    /** Removes every queued entry and passes the completed task to it. */
    public void flush(Task task) {
        while (true) {
            SuccessListenerEntry entry;
            synchronized (lock) {
                entry = entries == null ? null : entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onComplete(task);
        }
    }
}
