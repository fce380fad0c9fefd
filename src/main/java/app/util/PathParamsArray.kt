package app.util

fun appendPathParams(apiKey: String, pathParams: Array<out Pair<String, Any?>>): String =
    apiKey.appendPathParams(*pathParams)
