/*
 * Finds the freshest last-known device location across the enabled location providers. It returns
 * null when location use is switched off, when neither coarse nor fine permission is granted, or
 * when no provider has a fix. It also creates and caches one GeocodeHelper bound to this finder,
 * and the companion builds an English-locale Geocoder from the finder's context.
 */
package app.location3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import java.util.Locale

class LastLocationFinder(
    private val context: Context,
    private val locationEnabled: Boolean,
    private val debugEnabled: Boolean
) {

    private var geocodeHelper: GeocodeHelper? = null
    /**
     * Created on first read and returned from the cache on every later read.
     */
    val getGeocodeHelper: GeocodeHelper
        get() = geocodeHelper ?: GeocodeHelper(this).also { helper ->
            geocodeHelper = helper
        }

    /**
     * Either permission is enough, and the location flag is checked before any permission lookup.
     */
    fun getLastKnownLocation(): Location? = if (locationEnabled) {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            context.getSystemService(Context.LOCATION_SERVICE)
                .let { it as? LocationManager }
                ?.let { manager ->
                    val providers = try {
                        manager.getProviders(true)
                    } catch (ex: Exception) {
                        null
                    }
                    // Providers with no fix or that throw are dropped, so one failing provider
                    // does not hide the others; the newest by time wins, e.g. fixes at 1000 and
                    // 2500 give the 2500 one.
                    providers?.mapNotNull { provider ->
                        try {
                            manager.getLastKnownLocation(provider)
                        } catch (ex: SecurityException) {
                            AmplitudeLogger.logWarn("Failed to get most recent location")
                            null
                        } catch (others: Exception) {
                            AmplitudeLogger.logWarn("Failed to get most recent location")
                            null
                        }
                    }
                }
                ?.maxByOrNull {
                    it.time
                }
                // Only locations with a time above -1 are taken
                ?.takeIf { it.time > -1 }
        } else null
    } else null

    companion object {
        @JvmStatic
        fun createGeocoder(finder: LastLocationFinder): Geocoder =
            Geocoder(finder.context, Locale.ENGLISH)
    }
}
