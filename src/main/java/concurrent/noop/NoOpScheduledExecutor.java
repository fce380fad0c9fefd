/*
 * Implements ScheduledExecutorService so that no method does any work: tasks passed in are never
 * run, and no state is kept between calls.
 */
package concurrent.noop;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * No-op ScheduledExecutorService.
 * <p>
 * All scheduling/submission methods return null.
 * <p>
 * execute(Runnable) is a no-op as well (drops the task).
 */
public final class NoOpScheduledExecutor implements ScheduledExecutorService {

    // ===== Scheduling =====

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Callers must not use the returned future, because calling cancel or get on null throws
        // NullPointerException.
        return null;
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return null;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return null;
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return null;
    }

    // ===== ExecutorService lifecycle (no-ops) =====

    @Override
    public void shutdown() {
        // no-op
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns null instead of a list, so a caller that iterates over the pending tasks must
        // check for null first.
        return null;
    }

    @Override
    public boolean isShutdown() {
        // Stays false even after shutdown(), because shutdown records nothing.
        return false;
    }

    @Override
    public boolean isTerminated() {
        // Always false, so code that waits for termination in a loop would never exit.
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        // Returns false at once without waiting for the timeout, which reports that termination
        // did not happen.
        return false;
    }

    // ===== Executor (no-op) =====

    @Override
    public void execute(Runnable command) {
        // no-op: drop the task
    }

    // ===== Submit APIs (no-ops returning null) =====

    @Override
    public Future<?> submit(Runnable task) {
        // The task is dropped, and the null result gives no handle for cancelling it or for
        // reading its outcome.
        return null;
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return null;
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return null;
    }

    // ===== Bulk APIs (no-ops returning null) =====

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) {
        // No callable in the collection is invoked, and the result is null rather than a list of
        // futures.
        return null;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) {
        // A null result here looks the same as a task that returned null, so callers cannot tell
        // the two cases apart.
        return null;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) {
        return null;
    }
}
