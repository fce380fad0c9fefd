/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.lights

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
