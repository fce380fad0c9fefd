// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import android.graphics.Bitmap

object MapImageFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): MapImage = MapImage(bitmap)
}
