package dispatchers

/** The app's scoped coroutine contexts, under the name the experiments set-up uses. */
typealias AppDispatcherProvider = app.coroutines.CoroutineContexts
