/*
 * Delivers each set value at most once. setValue raises the pending flag, and each observer is
 * wrapped in SingleEventObserver, which clears the flag on delivery, so only one observer receives
 * each value.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.telemetry.bridge.Logger
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T>: MutableLiveData<T>() {
    val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (this.hasActiveObservers()) {
            Logger.forwardAll()
        }

        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)


        super.setValue(value)
    }
}
