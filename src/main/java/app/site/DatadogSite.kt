package app.site

/**
 * The monitoring service's site: [siteName] names it and [endpointUrl] is where every feature
 * sends its data.
 */
enum class DatadogSite(val siteName: String, val endpointUrl: String) {
    US1("us1", "https://browser-intake-datadoghq.com")
}
