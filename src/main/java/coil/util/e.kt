package coil.util

import android.net.Uri

/** Whether this is a `file:///android_asset/…` uri, which names an asset rather than a file. */
fun Uri.e(): Boolean {
    val segments = pathSegments
    return scheme == "file" && !segments.isEmpty() && segments[0] == "android_asset"
}
