package imaging

/** The image library's rewindable buffered stream over pooled byte arrays. */
typealias BufferedImageStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
