/*
 * A no-argument function object that does nothing and returns Unit.
 */
package app.ui.components

private object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
