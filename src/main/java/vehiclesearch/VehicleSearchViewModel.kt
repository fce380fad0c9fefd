package vehiclesearch

/** The view model of the fragment-hosted vehicle search screen. */
interface VehicleSearchViewModel {
    fun onSearch()

    fun onRetry()
}
