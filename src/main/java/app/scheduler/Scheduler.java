package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The shared scheduler for periodic clean-up tasks.
 */
public final class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private Scheduler() {
    }
}
