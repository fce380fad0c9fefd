/*
 * Joins two actions into one callback that calls the button's onClick first and then the extra
 * action, in that order.
 */
package app.ui.components

internal class SequentialAction(private val buttonAction: ButtonArgs, private val action: Function0<Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                buttonAction.onClick()
                action()
            }
            else -> {
                buttonAction.onClick()
                action()
            }
        }
    }
}
