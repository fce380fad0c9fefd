/*
 * An (Int) -> Unit that ignores its argument and does nothing.
 */
package app.ui.compose

object NoOpIntConsumer : Function1<Int, Unit> {
    override fun invoke(value: Int) {}
}
