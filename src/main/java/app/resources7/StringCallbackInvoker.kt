/*
 * Ignores its argument and hands the stored value to callback; every kind takes the same branch.
 */
package app.resources7

internal class StringCallbackInvoker(
    private val callback: (String) -> Unit,
    private val value: String,
    private val kind: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        when (this.kind) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
