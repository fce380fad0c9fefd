/*
 * Turns one finished search into results on a channel. The engine calls onSearchCompleted, which
 * sends a success or an error Resource to the producer and then closes it. The constructor used
 * sets the mode, so argument order alone chooses between a list of all mapped addresses and just
 * the first one.
 */
package search

import com.melbevan.map.model.GeoCodeAddress
import com.melbevan.map.model.Resource
import com.here.sdk.search.Place
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchError
import app.analytics.identity.FleetDataCoordinator
import app.notify.RumEventMapper
import kotlinx.coroutines.channels.ProducerScope

class AddressSearchCallback : SearchCallback {

    val owner: FleetDataCoordinator
    val producer: ProducerScope<Resource<*>>

    // 0 sends every address found, any other value only the first one.
    val mode: Int

    /**
     * Producer first, then owner: selects mode 0.
     */
    constructor(
        producer: ProducerScope<Resource<*>>,
        owner: FleetDataCoordinator
    ) {
        this.mode = 0
        this.producer = producer
        this.owner = owner
    }

    /**
     * Owner first, then producer: selects mode 1.
     */
    constructor(
        owner: FleetDataCoordinator,
        producer: ProducerScope<Resource<*>>
    ) {
        this.mode = 1
        this.owner = owner
        this.producer = producer
    }

    override fun onSearchCompleted(
        error: SearchError?,
        places: List<Place>?
    ) {
        when (mode) {
            0 -> {
                // Success needs both no error and at least one place, so a search with no error
                // but a null or empty list also takes the error branch.
                if (error == null && places?.isNotEmpty() == true) {
                    val list = ArrayList<GeoCodeAddress>()
                    for (place in places) {
                        val geo = RumEventMapper
                            .toGeoCodeAddress(place)
                        // Places the mapper returns null for are dropped, so three places with one
                        // unmappable give a list of two, and the list can be empty.
                        if (geo != null) {
                            list.add(geo)
                        }
                    }
                    // trySend does not suspend inside the callback, and its result is ignored.
                    producer.trySend(Resource.success(list))
                } else {
                    producer.trySend(Resource.error(error.toString()))
                }
                // Closing ends the flow and lets the producer's awaitClose return.
                producer.close()
            }
            else -> {
                if (error == null && places?.isNotEmpty() == true) {
                    // Only the first place is mapped, and a null mapping is still sent as a
                    // success.
                    val geo = RumEventMapper
                        .toGeoCodeAddress(places.firstOrNull())
                    producer.trySend(Resource.success(geo))
                } else {
                    producer.trySend(Resource.error(error.toString()))
                }
                producer.close()
            }
        }
    }
}
