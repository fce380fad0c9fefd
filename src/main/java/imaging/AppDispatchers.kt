package imaging

/** The map's bitmap supplier, under the package its marker code imports it from. */
typealias AppDispatchers = app.dispatchers.AppDispatchers
