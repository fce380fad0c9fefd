package xd

/** The status delegate under the names the consent options view model imports; see [status.StatusProvider]. */
typealias UiStateDelegate = status.StatusProvider

typealias UiStateDelegateImpl = status.StatusProviderImpl
