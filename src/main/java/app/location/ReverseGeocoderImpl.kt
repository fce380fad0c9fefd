/*
 * Resolves coordinates to one address line through the search engine held by the geocoder
 * provider. It takes the engine and the language from the provider's delegate, builds search
 * options that ask for a single item in that language, and runs the callback-based search as a
 * flow on the IO dispatcher. Failures go to the error handler.
 */
package app.location

import app.telemetry.bridge.Logger2
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.GeoCodeAddress
import com.melbevan.map.model.LanguageCodes
import com.melbevan.map.model.Resource
import com.here.sdk.core.LanguageCode
import com.here.sdk.search.SearchOptions
import app.analytics.identity.FleetDataCoordinator as GeocodingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import fleetdata.FleetDataBuilder as MapSearch
import search.CoordinatesSearchErrorHandler
import search.CoordinatesSearchProducer

class ReverseGeocoderImpl(private val geoCoderProvider: Logger2) : LocationSource {
    override suspend fun reverseGeocode(coordinates: Coordinates): String {
        val mapSearch = geoCoderProvider.delegate as MapSearch
        val searchEngine = mapSearch.option as GeocodingService
        val languageCodes = mapSearch.languageCode as LanguageCodes

        // valueOf throws IllegalArgumentException unless the LanguageCodes name matches a
        // LanguageCode constant exactly.
        val languageCode = LanguageCode.valueOf(languageCodes.name)
        val searchOptions = SearchOptions()
        searchOptions.languageCode = languageCode
        // One item is enough because only a single address string is returned.
        searchOptions.maxItems = 1

        // First finished result's formatted address, or empty when there is none
        return callbackFlow { CoordinatesSearchProducer(searchEngine, coordinates, searchOptions).produce(this) }
            .catch { CoordinatesSearchErrorHandler(this, it).handle() }
            .flowOn(Dispatchers.IO)
            .filter { (it as Resource<*>).status != Resource.Status.LOADING }
            .map { ((it as Resource<*>).data as GeoCodeAddress?)?.formattedText }
            .firstOrNull() ?: ""
    }
}
