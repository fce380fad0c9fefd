/*
 * Adapts a Kotlin lambda to RxJava's Function by delegating apply to it.
 */
package app.checklist3

import io.reactivex.functions.Function

internal class MapFunction<T : Any, R> (private val function: (T) -> R) : Function<T, R> {
    override fun apply(response: T): R = function(response)
}
