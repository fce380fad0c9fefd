package coroutines

typealias DispatcherProvider = dispatchers.CoroutineDispatchers

typealias CoroutineDispatchers = dispatchers.CoroutineDispatchers

typealias CoroutineContextProvider = app.coroutines.provider.CoroutineContextProvider
