package engine

/** A decoded image resource, under the name the drawable transcoder uses; the image library's Resource. */
typealias ImageResource<Z> = com.bumptech.glide.load.engine.Resource<Z>
