package app.location4

import android.location.Location
import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer of a callback flow of location updates, for use with callbackFlow; the second
 * argument is not used.
 */
class LocationUpdatesFlow(
    private val owner: LocationServicesChecker,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (ProducerScope<Location>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Location>) {
        scope.locationUpdates(owner)
    }
}
