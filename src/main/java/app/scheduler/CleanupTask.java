package app.scheduler;

import app.pool.ReferenceCleaner;

/**
 * One scheduled polling pass of a ReferenceCleaner.
 */
public final class CleanupTask implements Runnable {
    public final ReferenceCleaner cleaner;

    public CleanupTask(ReferenceCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void run() {
        this.cleaner.run();
    }
}
