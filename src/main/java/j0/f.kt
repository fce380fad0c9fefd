package j0

/** The key of a cached image resource. */
typealias f = com.bumptech.glide.load.Key
