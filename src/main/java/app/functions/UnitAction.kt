/*
 * A no-op function of no arguments, shared through one companion instance.
 */
package app.functions

internal class UnitAction : () -> Unit {
    companion object {
        val instance = UnitAction()
    }

    override fun invoke() {}
}
