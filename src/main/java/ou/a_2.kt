package ou

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Subscriptions that end together. kind tells which owner the instance was built for. */
class a_2(@JvmField val kind: Int) {
    private val disposables = CompositeDisposable()

    /** Disposes every subscription added so far and any added later. */
    fun a() {
        disposables.dispose()
    }

    /** Adds [disposable]; it is disposed at once when [a] has already run. */
    fun b(disposable: Disposable): Boolean = disposables.add(disposable)
}
