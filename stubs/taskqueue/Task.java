// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the result of an asynchronous request, with the queue of listeners waiting for it.
package taskqueue;

import listenerqueue.ListenerQueue;

/** An asynchronous request's outcome. Fields are read and written under [lock]. */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean isComplete;
    public boolean isSuccessful;
    public Object result;

    /** A task that has already succeeded with [result]. */
    public static Task completed(Object result) {
        Task task = new Task();
        synchronized (task.lock) {
            task.isComplete = true;
            task.isSuccessful = true;
            task.result = result;
        }
        return task;
    }
}
