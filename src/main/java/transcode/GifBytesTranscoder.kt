package transcode

/** The image library's transcoder of animated GIF drawables to their bytes. */
typealias GifBytesTranscoder = com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
