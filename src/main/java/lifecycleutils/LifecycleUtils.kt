package lifecycleutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each value of [liveData] to [block] while [owner] is active. */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(owner) { block(it) }
}

/** Hands each value of [liveData] to [block] while this owner is active. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    observe(this, liveData, block)
}
