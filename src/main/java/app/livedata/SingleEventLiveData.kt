package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.telemetry.bridge.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose each set value is delivered once; re-delivery on resubscription or to further
 * observers is dropped.
 */
class SingleEventLiveData: MutableLiveData<Any?>() {
    val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (this.hasActiveObservers()) {
            Logger.forwardAll()
        }

        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: Any?) {
        // Set before super.setValue, which may dispatch to active observers at once, so the
        // wrapper must already see the value as pending.
        pending.set(true)


        super.setValue(value)
    }
}
