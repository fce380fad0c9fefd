/*
 * Reports whether a location fix is possible: both the fine and the coarse location permissions
 * must be granted, and at least one of the GPS or network providers must be enabled.
 */
package app.location4

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.dispatchers.AppDispatchers
import core.ProviderHolder

class LocationServicesChecker(val context: Context, val locationManager: LocationManager) {
    internal val fusedLocationProvider: ProviderHolder = ProviderHolder(context)
    private val dispatchers: AppDispatchers = AppDispatchers

    fun hasLocationAccess(): Boolean {
        val hasAccess: Boolean;
        // 0 is PackageManager.PERMISSION_GRANTED, and the provider check runs only once both
        // permissions have passed.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0
            && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0
            && (this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network"))
        ) {
            hasAccess = true;
        } else {
            hasAccess = false;
        }

        return hasAccess;
    }
}
