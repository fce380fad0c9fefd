/*
 * Runs a search by position as a channel producer. It sends a loading Resource, then converts the
 * coordinates and starts the search, and the callback later sends a single result and closes the
 * channel. awaitClose holds produce until that close and cancels the pending request if the
 * collector leaves first.
 */
package search

import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.Resource
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchOptions
import app.animation.mapping.CoordinatesMapper
import app.analytics.identity.FleetDataCoordinator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CoordinatesSearchProducer(
    val owner: FleetDataCoordinator,
    val coordinates: Coordinates,
    val searchOptions: SearchOptions
) {
    suspend fun produce(
        producerScope: ProducerScope<Resource<*>>,
    ) {
        producerScope.trySend(Resource.loading())

        // The owner's third member must be a Lazy holding a SearchEngine, or these casts throw.
        val engine = (owner.third as Lazy<*>).value as SearchEngine
        val geo = CoordinatesMapper.toGeoCoordinates(coordinates)

        // Reports only the first address found.
        val callback = AddressSearchCallback(
            owner,
            producerScope
        )

        val pendingRequest = engine.search(
            geo,
            searchOptions,
            callback
        )

        producerScope.awaitClose { pendingRequest.cancel() }
    }
}
