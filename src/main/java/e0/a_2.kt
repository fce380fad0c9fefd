package e0

import java.util.concurrent.CompletableFuture

/** The pending result of a fetch; the HTTP callback completes it with [a] or fails it with [b]. */
class a_2 : CompletableFuture<Any?>() {

    /** Completes the fetch with its result. */
    fun a(value: Any?) {
        complete(value)
    }

    /** Fails the fetch with [error]. */
    fun b(error: Throwable) {
        completeExceptionally(error)
    }
}
