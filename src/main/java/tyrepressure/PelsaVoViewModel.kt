package tyrepressure

/** The tyre pressure screen's calls on its view model. */
interface PelsaVoViewModel {
    fun onRetry()

    fun refresh()
}
