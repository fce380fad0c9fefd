package app.location

import analytics3.AnalyticsTracker
import app.database.TaskHost
import app.location.details.LocationRepository
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.model.ResultType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PollingConfig(locationDetailsRepository: TaskHost, analytics: AnalyticsTracker) {
    val repository: LocationRepository = locationDetailsRepository
    val analytics = analytics
    /**
     * Wait between polling rounds: 30 seconds, which is 30,000 milliseconds.
     */
    val intervalMillis = TimeUnit.SECONDS.toMillis(30)

    /**
     * The polled locations: of the vehicle's segment when both ids are given, else of all
     * vehicles, every [intervalMillis] until the collector is cancelled.
     */
    operator fun invoke(vehicleId: String?, tripId: String?): Flow<ResultType<LocationDetails>> =
        flow(PollingLauncher(this, vehicleId, tripId))
}
