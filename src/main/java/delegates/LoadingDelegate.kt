package delegates

/** The loading indicator calls under the name the logbook view models import; see [handlers.LoadingHandler]. */
typealias LoadingDelegate = handlers.LoadingHandler

typealias LoadingDelegateImpl = handlers.LoadingHandlerImpl
