package apierror

import androidx.lifecycle.Observer

/** Hands each value it observes to [onEvent]. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        onEvent(value)
    }
}
