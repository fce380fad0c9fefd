/*
 * Turns a one-argument function plus a stored int into a no-argument callback that passes that int
 * when invoked.
 */
package app.ui.components

internal class IntCallback(private val value: Int, private val kind: Int, private val function: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                function(value)
            }
            else -> function(value)
        }
    }

}
