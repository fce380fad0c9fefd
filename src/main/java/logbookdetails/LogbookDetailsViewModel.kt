package logbookdetails

/** The logbook details screen's view model, as its fragment and layout use it. */
interface LogbookDetailsViewModel {
    fun onRetry()
}
