package app.gif

import com.bumptech.glide.gifdecoder.GifDecoder

/** An animated GIF: its state holds the frame loader, whose decoder holds the GIF's bytes. */
class GifDrawable(@JvmField val state: State) {

    class State(@JvmField val loader: FrameLoader)

    class FrameLoader(@JvmField val decoder: GifDecoder)
}
