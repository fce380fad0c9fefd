// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** The items found under a picked rectangle; the stand-in draws none, so it finds none. */
class MapPickResult {
    /** The map items picked; none in the stand-in. */
    val mapItems: PickMapItemsResult? = null
}
