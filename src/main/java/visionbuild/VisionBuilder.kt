package visionbuild

import android.content.Context
import camerapreview.PreviewCamera
import com.google.android.gms.internal.vision.h_2
import textdetection.TextDetector

/**
 * A pair of the parts the VIN scanner builds its recognizer and camera from: [first] and [second]
 * depend on the constructor used.
 */
class VisionBuilder private constructor(val first: Any, val second: Any) {

    /** Kind 28: the context and the recognizer's default options. */
    constructor(context: Context, kind: Int) : this(
        context,
        when (kind) {
            28 -> h_2()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    )

    /** The detector and a new preview camera on [context]. */
    constructor(context: Context, detector: TextDetector) : this(detector, PreviewCamera(context))
}
