package status

/** The delegate a view model passes its [StatusProvider] calls to. */
open class StatusProviderImpl : StatusProvider
