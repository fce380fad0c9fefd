package subscriptions

import io.reactivex.disposables.Disposable

/** Holds a view model's subscriptions; [clear] disposes them all. */
class SubscriptionBag(initialCapacity: Int) {
    private val subscriptions = ArrayList<Disposable>(initialCapacity)

    fun clear() {
        subscriptions.forEach { it.dispose() }
        subscriptions.clear()
    }
}
