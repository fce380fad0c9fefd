package app.livedata

import androidx.lifecycle.Observer

class SingleEventObserver(
    val liveData: SingleEventLiveData,
    val observer : Observer<in Any?>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Clearing the flag atomically means each set value reaches at most one observer, once.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}
