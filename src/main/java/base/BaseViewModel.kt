package base

/** The calls common to the settings-era view models, handed to a delegate. */
interface BaseViewModel {

    /** Starts the screen's flow: each listener added so far is run. */
    fun start()

    /** Clears the loading flag before a screen's work begins. */
    fun resetState()

    /** Adds a listener that [start] runs. */
    fun addListener(listener: () -> Unit)

    /** Marks the screen's work as loading. */
    fun startLoading()
}
