package app.debugsettings.ui

// Handlers 1 and 2 receive strings, the others receive DebugConfigData items.
internal class DebugConfigClickHandler private constructor(
    private val type: Int,
) : (Any) -> Unit {
    /**
     * Every instance discards its argument. The type value only tells the four shared instances
     * apart.
     */
    override fun invoke(value: Any) {
    }

    companion object {
        val configSelectedHandler = DebugConfigClickHandler(type = 0)
        val environmentSelectedHandler = DebugConfigClickHandler(type = 1)
        val featureFlagHandler = DebugConfigClickHandler(type = 2)
        val loginHandler = DebugConfigClickHandler(type = 3)
    }
}
