package bytes

/** The image library's transcoder of bitmaps to compressed bytes. */
typealias BitmapToBytesTranscoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
