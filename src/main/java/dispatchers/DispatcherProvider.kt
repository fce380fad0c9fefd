package dispatchers

typealias DispatcherProvider = CoroutineDispatchers
