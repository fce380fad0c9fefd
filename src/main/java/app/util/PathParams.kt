package app.util

/**
 * Fills a route's path arguments in order: "SCREEN" with ("KEY" to "v") gives "SCREEN/v".
 */
fun String.appendPathParams(vararg pathParams: Pair<String, Any?>): String {
    val builder = StringBuilder(this)
    for (param in pathParams) {
        builder.append('/').append(param.second)
    }
    return builder.toString()
}
