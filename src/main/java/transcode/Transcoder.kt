package transcode

/** The image library's resource transcoder (one resource type to another). */
typealias Transcoder<Z, R> = com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R>
