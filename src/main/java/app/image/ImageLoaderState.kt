package app.image

import coil.request.DefaultRequestOptions

/** What the image loader keeps: the request defaults, made on first use. */
class ImageLoaderState(@JvmField val requestDefaults: Lazy<DefaultRequestOptions>)
