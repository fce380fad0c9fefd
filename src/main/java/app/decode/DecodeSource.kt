package app.decode

import coil.decode.ImageSource
import okio.Source

/** The bytes of one image and what is known of where they come from. */
interface DecodeSource {

    /** A new source over the image bytes, read once from the first byte. */
    fun openSource(): Source

    /** Where the bytes come from, e.g. a resource with its density; null when unknown. */
    fun metadata(): ImageSource.Metadata?
}
