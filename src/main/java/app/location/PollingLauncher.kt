/*
 * Runs the polling loop behind PollingConfig's flow. Each round picks the single-vehicle or
 * all-vehicle query from the two ids, emits the repository's result to the collector, then waits
 * the config's interval. It loops until its coroutine is cancelled or a call throws.
 */
package app.location

import app.database.TaskHost
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.model.ResultType
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.FlowCollector

class PollingLauncher(
    private val config: PollingConfig,
    private val vehicleId: String?,
    private val tripId: String?
) : suspend (FlowCollector<ResultType<LocationDetails>>) -> Unit {
    override suspend fun invoke(
        events: FlowCollector<ResultType<LocationDetails>>
    ) {
        supervisorScope {
            while (true) {
                if (!isActive) break

                val repo = config.repository
                // The single-vehicle query needs both ids to be non-null; if either is null, every
                // vehicle is fetched instead.
                val result = if (vehicleId != null && tripId != null) {
                    c_2.q(config.analytics, "single vehicle location map polling triggered")
                    (repo as TaskHost).fetchLocationsByArea(vehicleId, tripId)
                } else {
                    c_2.q(config.analytics, "multiple vehicle location map polling triggered")
                    (repo as TaskHost).fetchLocationHistory()
                }

                events.emit(result)
                // The wait comes after each emit, so the first result arrives at once and later
                // rounds are spaced 30 seconds plus the fetch time.
                delay(config.intervalMillis)
            }
        }
    }
}
