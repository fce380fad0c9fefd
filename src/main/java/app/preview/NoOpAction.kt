/*
 * Supplies three separate no-argument callbacks that do nothing; the private constructor limits
 * indexes to 0, 1 and 2.
 */
package app.preview

class NoOpAction private constructor(private val switchIndex: Int) : () -> Unit {
    override fun invoke() {
        when (switchIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
        }
    }

    companion object {
        val NO_OP_FIRST = NoOpAction(0)
        val NO_OP_SECOND = NoOpAction(1)
        val NO_OP_THIRD = NoOpAction(2)
    }
}
