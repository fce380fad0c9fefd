package app.units.ui

/** Passes the pair's first value to both actions; only modes other than 0 and 1 allow a missing second action. */
class PairActionLambda(
    private val firstAction: (Any) -> Unit,
    private val pair: Pair<Any, Any?>,
    private val secondAction: ((Any?) -> Unit)?,
    private val mode: Int,
) : (() -> Unit) {
    /**
     * Modes 0 and 1 behave alike. Both throw NullPointerException on a null secondAction, after
     * firstAction has already run.
     */
    override fun invoke() {
        when (mode) {
            1 -> {
                val (first, _) = pair
                firstAction.invoke(first)
                secondAction!!.invoke(pair.first)
            }
            0 -> {
                val (first, _) = pair
                firstAction.invoke(first)
                secondAction!!.invoke(pair.first)
            }
            else -> {
                val (first, _) = pair
                firstAction.invoke(first)
                // Any other mode skips a null secondAction.
                secondAction?.invoke(pair.first)
            }
        }
    }
}
