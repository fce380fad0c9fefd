/*
 * Holds two shared callable objects, one per index, whose invoke does nothing for either index.
 */
package app.rolemap

class NoOpAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    companion object {
        val noOp = NoOpAction(0)
        val noOpAlt = NoOpAction(1)
    }
}
