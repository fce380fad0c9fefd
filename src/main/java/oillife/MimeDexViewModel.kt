package oillife

/** The oil life screen's calls on its view model. */
interface MimeDexViewModel {
    fun onRefresh()

    fun retry()
}
