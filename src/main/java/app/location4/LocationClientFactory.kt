/*
 * Builds a location client on demand: kind 0 yields the fused location provider client, and any
 * other kind is handed to f.d.
 */
package app.location4

import android.content.Context
import coil.util.f
import com.google.android.gms.location.LocationServices

class LocationClientFactory(val context: Context, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> LocationServices.getFusedLocationProviderClient(context)
        1 -> f.d(context)
        else -> f.d(context)
    }
}
