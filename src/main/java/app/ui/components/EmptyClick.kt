/*
 * A do-nothing () -> Unit; its companion holds one shared instance.
 */
package app.ui.components

internal class EmptyClick : () -> Unit {
    companion object {
        val instance = app.ui.components.EmptyClick()
    }

    override fun invoke() {}
}
