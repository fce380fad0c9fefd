package app.gif

/** The GIF image whose state holds the frame loader and its decoder's data, under the name the encoder uses. */
typealias GifDrawable = gif.GifImage
