package analytics

/**
 * Product analytics as the view models use it: named events with their properties, and
 * properties of the signed-in user.
 */
interface AnalyticsTracker {
    fun trackEvent(eventName: String?, properties: Map<String, Any?>? = null)

    fun setUserProperties(userProperties: Map<String, Any?>)

    companion object {
        /** A screen's event from a fragment; analytics has only a plain stand-in here: the app log. */
        fun logEvent(repository: datastore.DataStore, eventName: String) {
            logging.AppLog.d(eventName)
        }
    }
}

/** A screen's event from a fragment that holds the app configuration: the app log, as [AnalyticsTracker.logEvent]. */
fun logEvent(appConfig: appconfig.AppConfig, eventName: String) {
    logging.AppLog.d(eventName)
}
