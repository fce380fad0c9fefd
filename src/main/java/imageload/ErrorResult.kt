package imageload

import android.graphics.drawable.Drawable
import request.LoadRequest

/**
 * The result of a request that failed.
 *
 * @property drawable The error or fallback drawable to show, if any.
 * @property request The request that created this result.
 * @property throwable Why the request failed.
 */
class ErrorResult(
    override val drawable: Drawable?,
    override val request: LoadRequest,
    val throwable: Throwable
) : ImageResult()
