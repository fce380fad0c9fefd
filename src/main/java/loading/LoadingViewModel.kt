package loading

/** The loading indicator calls under the name the vehicle search view model imports; see [handlers.LoadingHandler]. */
typealias LoadingViewModel = handlers.LoadingHandler

typealias LoadingViewModelImpl = handlers.LoadingHandlerImpl
