// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the executors that task listeners run on.
package taskqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public final class TaskExecutors {
    /** Runs each command on the main thread. */
    public static final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
