package observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Emits what [source] emits while hiding the source's own type from subscribers. */
class HiddenObservable<T>(private val source: ObservableSource<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(observer)
    }
}
