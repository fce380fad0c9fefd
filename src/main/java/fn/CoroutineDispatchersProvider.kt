package fn

typealias CoroutineDispatchersProvider = dispatchers.CoroutineDispatchers
