package app.location

import analytics3.AnalyticsTracker
import app.database.TaskHost
import app.location.details.LocationRepository
import java.util.concurrent.TimeUnit

class PollingConfig(locationDetailsRepository: TaskHost, analytics: AnalyticsTracker) {
    val repository: LocationRepository = locationDetailsRepository
    val analytics = analytics
    /**
     * Wait between polling rounds: 30 seconds, which is 30,000 milliseconds.
     */
    val intervalMillis = TimeUnit.SECONDS.toMillis(30)
}
