package imaging

/** A bitmap resource that goes back to its bitmap pool when recycled: the image library's BitmapResource. */
typealias PooledBitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource
