// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.Gestures

/**
 * The map view: a real Android view that draws no map. It keeps what is set on it (camera,
 * scene items, listeners) and reports camera changes to the listeners, so the app's own map logic
 * runs through it.
 */
class MapView(context: Context) : FrameLayout(context) {
    val camera: MapCamera = MapCamera(this)
    val gestures: Gestures = Gestures()
    val mapScene: MapScene = MapScene()
    val hereMap: HereMap = HereMap()

    /** The stand-in draws no watermark. */
    val watermarkSize: Size2D = Size2D(0.0, 0.0)

    private var created = false
    private var readyReported = false
    private var onReadyListener: OnReadyListener? = null
    private var watermarkAnchor: Anchor2D? = null
    private var watermarkOffset: Point2D? = null

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {
        created = false
        onReadyListener = null
    }

    /** The listener hears once, as soon as the view is created and attached to a window. */
    fun setOnReadyListener(listener: OnReadyListener?) {
        onReadyListener = listener
        reportReady()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportReady()
    }

    private fun reportReady() {
        val listener = onReadyListener ?: return
        if (created && isAttachedToWindow && !readyReported) {
            readyReported = true
            listener.onMapViewReady()
        }
    }

    fun setWatermarkLocation(anchor: Anchor2D, offset: Point2D) {
        watermarkAnchor = anchor
        watermarkOffset = offset
    }

    /** Nothing is drawn, so nothing is under any rectangle: the answer is an empty result. */
    fun pick(filter: MapScene.MapPickFilter?, rectangle: Rectangle2D, callback: MapPickCallback) {
        callback.onPickMap(MapPickResult())
    }

    /** The geographic point under a view point; the stand-in has no projection, so there is none. */
    fun viewToGeoCoordinates(viewCoordinates: Point2D): GeoCoordinates? = null

    fun interface OnReadyListener {
        fun onMapViewReady()
    }

    fun interface MapPickCallback {
        fun onPickMap(result: MapPickResult?)
    }

    companion object {
        private var primaryLanguage: LanguageCode? = null

        @JvmStatic
        fun setPrimaryLanguage(languageCode: LanguageCode?) {
            primaryLanguage = languageCode
        }
    }
}
