package lifecycleutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** Hands each value of [liveData] to [block] while [owner] is active. */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(owner) { block(it) }
}

/** Hands each value of [liveData] to [block] while this owner is active. */
@JvmName("observeLiveData")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    observe(this, liveData, block)
}

/** Hands each value of [flow] to [block] while this owner is active. */
@JvmName("observeFlow")
fun <T> LifecycleOwner.observe(flow: Flow<T>, block: (T) -> Unit) {
    observe(this, flow.asLiveData(), block)
}
