/*
 * Asks the fused provider for high-accuracy updates every 5 seconds and sends each one into this
 * producer. It then suspends until the channel closes and unregisters the same callback.
 */
package app.location4

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Location>.locationUpdates(owner: LocationServicesChecker) {
    val callback: LocationUpdateCallback = LocationUpdateCallback(this)
    val request: LocationRequest = LocationRequest.create()
    request.setPriority(100)
    request.setInterval(5000L)
    (owner.fusedLocationProvider.lazyProvider.value as FusedLocationProviderClient)
        .requestLocationUpdates(request, callback, Looper.getMainLooper())
    // awaitClose must come after registration, because it suspends until close. Without the
    // removal, updates would keep arriving for a dead channel.
    awaitClose {
        (owner.fusedLocationProvider.lazyProvider.value as FusedLocationProviderClient).removeLocationUpdates(callback)
    }
}
