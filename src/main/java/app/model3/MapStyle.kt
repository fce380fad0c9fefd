package app.model3

/**
 * The look of a map: one of the built-in day and night schemes, or a scene loaded from a URL.
 */
data class MapStyle(val mapType: MapType)

/** The kind of scene a [MapStyle] loads. */
sealed class MapType

/** The built-in day scheme. */
object LightMapStyle : MapType()

/** The built-in night scheme. */
object DarkMapStyle : MapType() {
    /** This object, for Java callers. */
    @JvmField
    val instance: DarkMapStyle = this
}

/** A custom scene read from [sceneUrl]. */
data class TextCommand(val sceneUrl: String) : MapType()
