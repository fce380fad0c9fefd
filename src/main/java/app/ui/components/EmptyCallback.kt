/*
 * A do-nothing () -> Unit; its companion holds one shared instance.
 */
package app.ui.components

internal class EmptyCallback : () -> Unit {
    companion object {
        val instance = app.ui.components.EmptyCallback()
    }

    override fun invoke() {}
}
