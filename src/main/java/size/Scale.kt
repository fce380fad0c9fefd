package size

/** How an image fits the requested size: the image loader's own scale. */
typealias Scale = coil.size.Scale
