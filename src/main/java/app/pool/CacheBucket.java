/*
 * Keeps the pooled TracedEventModel entries sharing one BigInteger key in a linked list, with
 * atomic counters for how many are pooled and how many are outstanding. Construction registers the
 * bucket with the cleaner in currentCleaner, whose run polls refQueue and calls release for each
 * cleared reference; detach is the explicit route for a single entry. release either hands the
 * whole bucket to the owning PoolManager once outstanding reaches zero, or trims the list down to
 * its head when the owner's maxPooled limit is exceeded.
 */
package app.pool;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

//Pooled entries of one key; hands the bucket back to its owner once no entry is outstanding
public final class CacheBucket extends LinkedList {
    public CacheBucket(PoolManager owner, BigInteger key) {
        this.owner = owner;
        this.key = key;
        this.createdMillis = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()); //wall-clock time in nanoseconds
        this.createdNanos = System.nanoTime();

        ReferenceCleaner self = (ReferenceCleaner)CacheBucket.currentCleaner.get(); //register this pool to the
        if (self != null) self.pools.add(this); //cleaner so its reference queue gets polled
    }

    public final void pushFirst(TracedEventModel instance) { //adapts superclass firstnode insertion
        super.addFirst(instance);
        this.pooledCount.incrementAndGet();
    }

    /**
     * Routes the inherited addFirst through pushFirst so pooledCount, which size reports, stays in
     * step; an argument that is not a TracedEventModel fails the cast.
     */
    @Override public final void addFirst(Object instance) {pushFirst((TracedEventModel)instance);}

    public final void release() {
        if (this.outstanding.decrementAndGet() == 0) {//no entry outstanding any more: hand the bucket back
            PoolManager owner = this.owner;
            // The lock plus compareAndSet make deregistration and hand-back run at most once; if
            // ReferenceCleaner.run already flipped released, this block does nothing and the
            // bucket is not recycled here.
            synchronized(this) {

                if (this.released.compareAndSet(false, true)) {
                    ReferenceCleaner self = (ReferenceCleaner)CacheBucket.currentCleaner.get();
                    if (self != null)
                        self.pools.remove(this);

                    if (!this.isEmpty()) {
                        owner.recycle(this);
                    }
                }
            }
        } else if (owner.maxPooled > 0 && this.pooledCount.get() > owner.maxPooled) {
            // A maxPooled of zero or less disables trimming; the count is checked again under the
            // lock because another caller may have trimmed in between.
            synchronized (this) {
                if (this.pooledCount.get() > owner.maxPooled) {
                    TracedEventModel head = this.currentHead(); //every entry but the head goes back to the owner
                    ArrayList dropped = new ArrayList<>(this.pooledCount.get());

                    // Example: maxPooled 4, pooledCount 6 and a reachable head leave one entry and
                    // send five to recycle; if the head was collected, currentHead is null and all
                    // six go.
                    for (Iterator iter = this.iterator(); iter.hasNext();) {
                        TracedEventModel next = (TracedEventModel) iter.next();
                        if (next != head) {
                            dropped.add(next);
                            this.pooledCount.decrementAndGet();
                            iter.remove();
                        }
                    }

                    owner.recycle(dropped);
                }
            }
        }
    }

   /**
    * Returns without effect when the bucket has no key, the entry has no info, the keys differ, or
    * the entry's ref is already null, so detaching the same entry twice lowers outstanding only
    * once. With released true it goes through release, which may hand back or trim the bucket.
    */
   public final void detach(TracedEventModel instance, boolean released) {
      //marks the entry as recovered by the pool and stops tracking its reference
      BigInteger key = this.key;
      if (key != null) {
         SpanModelInfo info = instance.info;

         if (info != null) {
            if (!key.equals(info.key)) {
               return;
            }
            synchronized(instance) {
               if (instance.ref == null) {
                  return;
               }
               this.trackedRefs.remove(instance.ref);
               instance.ref.clear();
               instance.ref = null;
               if (released) this.release();
               else this.outstanding.decrementAndGet();
               return;
            }
         }
      }
   }

   public final TracedEventModel currentHead() {
      // head stores a WeakReference, so this returns null both when no head was set and when its
      // entry has been collected.
      Reference it = (WeakReference)this.head.get();
      return it == null ? null : (TracedEventModel) it.get();
   }

   @Override public final int size() {return this.pooledCount.get();}

   public static final AtomicReference currentCleaner = new AtomicReference<>();
   public final ReferenceQueue refQueue = new ReferenceQueue<>();
   public final Set trackedRefs = Collections.newSetFromMap(new ConcurrentHashMap<>());
   public final AtomicInteger outstanding = new AtomicInteger(0);
   public final AtomicInteger pooledCount = new AtomicInteger(0);
   public final AtomicReference head = new AtomicReference<>();
   public final AtomicBoolean released = new AtomicBoolean(false);
   public final PoolManager owner;
   public final BigInteger key;
   public final long createdMillis;
   public final long createdNanos;
}
