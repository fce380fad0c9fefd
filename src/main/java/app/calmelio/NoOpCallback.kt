/*
 * A zero-argument callback that does nothing, reachable only through the shared noOp instance.
 */
package app.calmelio

internal class NoOpCallback private constructor() : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val noOp = NoOpCallback()
    }
}
