// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// a queued success listener together with the executor it runs on.
package taskqueue;

import java.util.concurrent.Executor;

/** A success listener waiting in a task's listener queue. */
public final class SuccessListenerEntry {
    public final Executor executor;
    public final SuccessListener listener;

    public SuccessListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the task's result to the listener on its executor; a failed task is not passed on. */
    public void onComplete(final Task task) {
        if (!task.isSuccessful) {
            return;
        }
        final Object result = task.result;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }
}
