package app.config2;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of the experiments client's shared pool: daemon threads, so the pool never
 * keeps the process alive.
 */
public final class AddIssuesContinuation implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "experiments");
        thread.setDaemon(true);
        return thread;
    }
}
