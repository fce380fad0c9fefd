package util

import app.util.appendPathParams as appendToRoute

/**
 * Fills a route's path arguments in order: appendPathParams("SCREEN", "KEY" to "v") gives
 * "SCREEN/v".
 */
fun appendPathParams(route: String, vararg pathParams: Pair<String, Any?>): String =
    route.appendToRoute(*pathParams)
