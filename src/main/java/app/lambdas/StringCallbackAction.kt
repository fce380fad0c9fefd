/*
 * Binds id to callback, giving a no-argument action that passes id on.
 */
package app.lambdas

internal class StringCallbackAction(
    private val callback: (String) -> Unit,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        callback.invoke(id)
    }
}
