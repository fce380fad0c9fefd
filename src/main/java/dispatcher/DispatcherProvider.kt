package dispatcher

typealias DispatcherProvider = dispatchers.CoroutineDispatchers

typealias CoroutineDispatchers = dispatchers.CoroutineDispatchers
