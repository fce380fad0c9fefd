package imageload

/** The options a single image request is decoded and keyed with: the image loader's own options. */
typealias RequestContext = coil.request.Options
