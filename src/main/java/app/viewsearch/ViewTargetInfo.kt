package app.viewsearch

/** What a locator reports about the element a tap hit. */
data class ViewTargetInfo(
    val nativeView: Any?,
    val analyticsClassName: String?,
    val identifier: String?,
    val sdkIdentifier: String?,
    val text: String?,
    val locatorName: String?,
    val composeFullHierarchy: String?,
)
