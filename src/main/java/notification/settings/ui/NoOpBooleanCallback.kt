/*
 * A shared boolean callback that accepts any value and does nothing.
 */
package notification.settings.ui

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
