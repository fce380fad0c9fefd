/*
 * A do-nothing () -> Unit; its companion holds one shared instance.
 */
package app.ui.components

internal class EmptyAction2 : () -> Unit {
    companion object {
        val instance = app.ui.components.EmptyAction2()
    }

    override fun invoke() {}
}
