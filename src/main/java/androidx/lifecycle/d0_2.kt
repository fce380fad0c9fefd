package androidx.lifecycle

/** Live data that the view models set and the screens observe. */
open class d0_2<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Sets the value and dispatches it to the active observers. */
    fun i(value: T) {
        setValue(value)
    }

    /** Observes the value while [owner] is active. */
    fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, observer)
    }
}
