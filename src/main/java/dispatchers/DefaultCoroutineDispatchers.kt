package dispatchers

/** The coroutine contexts that the app's scoped provider hands out, under the name the logout view model uses. */
typealias DefaultCoroutineDispatchers = app.coroutines.CoroutineContexts
