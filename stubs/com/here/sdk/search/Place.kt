// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

import com.here.sdk.core.GeoCoordinates

/** A place found by a search. */
class Place(val geoCoordinates: GeoCoordinates?, val address: Address)
