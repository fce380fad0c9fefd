/*
 * Runs an address text search as a channel producer. It sends a loading Resource first, then
 * starts the search, and the callback later sends the result and closes the channel. awaitClose
 * keeps produce suspended until that close, and cancels the pending search if the collector goes
 * away first.
 */
package search

import com.melbevan.map.model.Resource
import com.here.sdk.search.AddressQuery
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchOptions
import app.analytics.identity.FleetDataCoordinator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AddressSearchProducer(
    val owner: FleetDataCoordinator,
    val searchQuery: String,
    val searchOptions: SearchOptions,
) {
    suspend fun produce(
        producerScope: ProducerScope<Resource<*>>,
    ) {
        producerScope.trySend(Resource.loading())

        // The owner's third member must be a Lazy holding a SearchEngine, or these casts throw.
        val engine = (owner.third as Lazy<*>).value as SearchEngine
        val query = AddressQuery(searchQuery)

        // Reports every address found.
        val callback = AddressSearchCallback(
            producerScope,
            owner
        )

        val pendingRequest = engine.search(
            query,
            searchOptions,
            callback
        )

        producerScope.awaitClose { pendingRequest.cancel() }
    }
}
