package gif

/** The image library's animated GIF drawable, under the name the drawable transcoder uses. */
typealias AnimatedGifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
