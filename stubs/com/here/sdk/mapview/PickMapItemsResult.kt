// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** The map items under a pick: the markers among them. */
class PickMapItemsResult(val markers: List<MapMarker>)
