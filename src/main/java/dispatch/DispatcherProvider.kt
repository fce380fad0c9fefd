package dispatch

typealias DispatcherProvider = dispatchers.CoroutineDispatchers
