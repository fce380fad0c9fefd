package app.debugsettings.ui

internal class NoOpAction private constructor(
    private val type: Int,
) : () -> Unit {
    /**
     * Both instances do nothing. The type value only keeps them as distinct objects.
     */
    override fun invoke() {
    }

    companion object {
        val emptyAction = NoOpAction(type = 0)
        val dismissAction = NoOpAction(type = 1)
    }
}
