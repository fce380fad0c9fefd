package statusview

/** The status delegate under the names the wallbox view model imports; see [status.StatusProvider]. */
typealias StatusViewModel = status.StatusProvider

typealias StatusViewModelImpl = status.StatusProviderImpl
