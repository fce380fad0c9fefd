/*
 * Adapts a Kotlin function to an RxJava Consumer, so accept passes each item straight to it.
 */
package app.report.issues

import io.reactivex.functions.Consumer

internal class ActionConsumer<T>(
    action: (T) -> Unit
) : Consumer<T> {

    private val action = action

    override fun accept(t: T) {
        action.invoke(t)
    }
}
