package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.d0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data for one-off events: each value set is delivered to one observer once, so a screen that
 * observes again (after a rotation, say) does not receive an event it has already handled.
 */
open class SingleLiveEvent<T> : d0_2<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    /** Posts value from any thread; it is delivered once on the main thread. */
    fun k(value: T) {
        postValue(value)
    }

    /** Sends value as an event. */
    fun call(value: T) {
        setValue(value)
    }
}
