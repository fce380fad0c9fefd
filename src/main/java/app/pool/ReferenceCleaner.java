package app.pool;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import app.scheduler.CleanupTask;
import app.scheduler.Scheduler;

/**
 * isn't a thread unlike a traditional ReferenceQueue based reference manager. It is polled once a second
 * on the shared scheduler.
 */
public final class ReferenceCleaner implements Runnable, Closeable {
  //buckets whose reference queues are polled for cleared references
    public final Set pools = Collections.newSetFromMap(new ConcurrentHashMap<>());

  /**
   * Polling starts at once and repeats every second. If the executor is shut down or rejects the
   * task, nothing is scheduled and only close() drains the queues.
   */
  public ReferenceCleaner() {
      Scheduler pool_mgr = Scheduler.INSTANCE;
      TimeUnit interval = TimeUnit.SECONDS;
      pool_mgr.getClass();
      if (! pool_mgr.executor.isShutdown()) {
             try { //setup interval polling to find cleared references and release to their corresponding pools
                 new WeakReference<>(this);
                 pool_mgr.executor.scheduleAtFixedRate(new CleanupTask(this), 0L, 1L, interval);
             } catch (RejectedExecutionException ignored) {
             }
      }
  }

  /**
   * close() runs just one more drain pass.
   */
  @Override public final void close() {run(); }

  @Override public final void run() {
      // The set is backed by a ConcurrentHashMap, so buckets may be removed during this loop
      // without a ConcurrentModificationException.
      for (Object _pool : pools) {
          CacheBucket pool = (CacheBucket)_pool;

          // This is the same monitor release() takes, so draining and hand-back never interleave
          // for one bucket.
          synchronized (pool) {
              for(Reference ref; (ref = pool.refQueue.poll()) != null;) {
                  pool.trackedRefs.remove(ref); //clean-up actual and weak ref's

                  // The flag is set before release() runs, so release() below never reaches
                  // owner.recycle for this bucket.
                  if (pool.released.compareAndSet(false, true)) { //mark pool as released
                      ReferenceCleaner self = (ReferenceCleaner) CacheBucket.currentCleaner.get();
                      if (self != null)
                          self.pools.remove(pool);

                      PoolManager pool_mgr = pool.owner;
                      pool_mgr.handler.getClass();
                  }
                  // Called once per cleared reference.
                  pool.release();
              }
          }
      }
  }
}
