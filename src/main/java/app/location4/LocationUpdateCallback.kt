/*
 * Feeds the last location of each fused update into the producer's channel and skips results that
 * carry no location.
 */
package app.location4

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

internal class LocationUpdateCallback(val scope: ProducerScope<Location>) : LocationCallback() {
    // When false, the channel is closed after the first delivered location.
    private val keepListening = true
    override fun onLocationResult(result: LocationResult) {
        val location: Location? = result.lastLocation
        if (location != null) {
            // trySend never suspends, so if the channel is full or closed the location is dropped
            // and the failed result is ignored.
            scope.trySend(location)
            if (!keepListening) {
                scope.close()
            }
        }
    }
}
