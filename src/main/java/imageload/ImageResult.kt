package imageload

import android.graphics.drawable.Drawable
import request.LoadRequest

/** The outcome of an executed image request. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: LoadRequest
}
