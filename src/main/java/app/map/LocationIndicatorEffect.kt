package app.map

import app.location4.LocationServicesChecker
import app.mapview.updateIndicatorActive
import com.here.sdk.mapview.LocationIndicator
import kotlinx.coroutines.CoroutineScope

/**
 * The map's user-location effect: shows and moves [locationIndicator] while [showUserLocation]
 * asks for it and location access is granted, and hides it otherwise.
 */
class LocationIndicatorEffect(
    private val showUserLocation: () -> Boolean,
    private val locationServicesChecker: LocationServicesChecker,
    private val locationIndicator: LocationIndicator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateIndicatorActive(showUserLocation(), locationServicesChecker, locationIndicator)
    }
}
