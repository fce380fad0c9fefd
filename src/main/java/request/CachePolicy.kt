package request

/** Whether a cache may be read and written: the image loader's own policy. */
typealias CachePolicy = coil.request.CachePolicy
