package app.decode

import coil.decode.ExifOrientationPolicy

/**
 * One BitmapFactory decode: where the bytes come from, how they are decoded and when the EXIF
 * orientation is read. `DispatchingSupplier(decoder, 3)` runs it and returns a [coil.decode.DecodeResult].
 */
class BitmapDecoder(
    @JvmField val imageSource: DecodeSource,
    @JvmField val decodeOptions: DecodeOptions,
    @JvmField val exifPolicy: ExifOrientationPolicy
)
