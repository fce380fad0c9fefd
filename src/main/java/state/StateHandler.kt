package state

/** The loading state of a screen, handed to a delegate. */
interface StateHandler {
    fun startLoading()

    fun clearState()
}
