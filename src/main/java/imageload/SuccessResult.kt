/*
 * Holds a successfully loaded image with the request that produced it and details about how it was
 * loaded. The metadata field holds a coil DataSource, imported as CachePolicy, and dataSource
 * holds an optional CacheKey. Equality and hashing are by value across all seven properties, so
 * two results built from equal parts are equal and hash the same.
 */
package imageload

import android.graphics.drawable.Drawable
import app.memory.CacheKey
import coil.decode.DataSource as CachePolicy
import request.LoadRequest as ImageRequest

/**
 * The result of a request that was successfully executed.
 *
 * @property drawable The output result image.
 * @property request The request that created this result.
 */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val metadata: CachePolicy,
    val dataSource: CacheKey?,
    val memoryCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    /**
     * A reference check returns early; otherwise every property must match, including the nullable
     * ones and both Boolean flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            metadata == other.metadata &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with null
     * counting as 0. This uses the same properties as equals, so equal results always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (dataSource?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
