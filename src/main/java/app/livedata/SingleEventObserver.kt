/*
 * Forwards a change only if it atomically clears the live data's pending flag, so an already
 * consumed value is dropped.
 */
package app.livedata

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
    val liveData: SingleEventLiveData<T>,
    val observer : Observer<in T>
) : Observer<T> {
    override fun onChanged(t: T) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}
