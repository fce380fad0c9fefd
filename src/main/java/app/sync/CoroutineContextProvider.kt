package app.sync

typealias CoroutineContextProvider = dispatchers.CoroutineDispatchers
