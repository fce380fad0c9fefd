// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** The items on a map view and the scene it shows. Nothing is drawn. */
class MapScene {
    private val mapMarkers = ArrayList<MapMarker>()
    private val mapPolylines = ArrayList<MapPolyline>()
    private var scheme: MapScheme? = null
    private var sceneUrl: String? = null

    fun addMapMarker(marker: MapMarker) {
        mapMarkers.add(marker)
    }

    fun removeMapMarker(marker: MapMarker) {
        mapMarkers.remove(marker)
    }

    fun addMapPolyline(polyline: MapPolyline) {
        mapPolylines.add(polyline)
    }

    fun removeMapPolyline(polyline: MapPolyline) {
        mapPolylines.remove(polyline)
    }

    /** Records the scene and answers at once; the stand-in loads no style. */
    fun loadScene(mapScheme: MapScheme, callback: LoadSceneCallback?) {
        scheme = mapScheme
        sceneUrl = null
        callback?.onLoadScene()
    }

    fun loadScene(url: String, callback: LoadSceneCallback?) {
        sceneUrl = url
        scheme = null
        callback?.onLoadScene()
    }

    fun interface LoadSceneCallback {
        fun onLoadScene()
    }

    /** Which kinds of content a pick looks at. */
    class MapPickFilter(private val contentTypes: List<ContentType>) {
        enum class ContentType {
            MAP_ITEMS,
        }
    }
}
