// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.threading.TaskHandle

/**
 * The online search. The stand-in has no service and no place data behind it, so every search
 * finds nothing: the callback gets [SearchError.NO_RESULTS_FOUND] and no places, before the
 * handle is returned.
 */
class SearchEngine {
    fun search(query: AddressQuery, options: SearchOptions, callback: SearchCallback): TaskHandle =
        answerNothingFound(callback)

    fun search(coordinates: GeoCoordinates, options: SearchOptions, callback: SearchCallback): TaskHandle =
        answerNothingFound(callback)

    private fun answerNothingFound(callback: SearchCallback): TaskHandle {
        callback.onSearchCompleted(SearchError.NO_RESULTS_FOUND, null)
        return TaskHandle()
    }
}
