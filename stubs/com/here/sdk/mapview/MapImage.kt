// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import android.graphics.Bitmap

/** An image for a map item. */
class MapImage internal constructor(internal val bitmap: Bitmap)
