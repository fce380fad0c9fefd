/*
 * Singleton no-argument action whose invoke does nothing.
 */
package app.fleet.compose

internal object NoOpAction: () -> Unit {
        override fun invoke() {
        }
}
