package locationsearch

import androidx.annotation.StringRes
import resources.ResourceProvider

/**
 * Reads the texts of the vehicle location search screen from the app's string resources.
 */
class LocationSearchResourceProvider(private val resourceProvider: ResourceProvider) {
    fun getString(@StringRes resId: Int): String = resourceProvider.getString(resId)
}
