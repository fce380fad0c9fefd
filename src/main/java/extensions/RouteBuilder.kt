package extensions

import app.util.appendPathParams

/** The route with each pair appended as a path parameter, in order. */
fun buildRoute(route: String, pathParams: Array<out Pair<String, Any?>>): String =
    route.appendPathParams(*pathParams)
