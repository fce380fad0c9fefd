package options

/** The image library's decode options, under the name the drawable transcoder uses. */
typealias DecodeOptions = com.bumptech.glide.load.Options
