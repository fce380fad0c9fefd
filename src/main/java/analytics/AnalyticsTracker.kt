package analytics

/**
 * Product analytics as the view models use it: named events with their properties, and
 * properties of the signed-in user.
 */
interface AnalyticsTracker {
    fun trackEvent(eventName: String?, properties: Map<String, Any?>? = null)

    fun setUserProperties(userProperties: Map<String, Any?>)

    /** A screen's event from a fragment; analytics has only a plain stand-in here: the app log. */
    fun logEvent(eventName: String) {
        logging.AppLog.d(eventName)
    }

    companion object {
        /** The same screen event, from a fragment that holds no tracker. */
        fun logEvent(repository: datastore.DataStore, eventName: String) {
            logging.AppLog.d(eventName)
        }
    }
}

/** A screen's event from a fragment that holds the app configuration: the app log, as [AnalyticsTracker.logEvent]. */
fun logEvent(appConfig: appconfig.AppConfig, eventName: String) {
    logging.AppLog.d(eventName)
}
