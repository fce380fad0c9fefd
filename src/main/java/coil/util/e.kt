package coil.util

import android.net.Uri

/** Whether this is a `file:///android_asset/…` uri, which names an asset rather than a file. */
fun Uri.e(): Boolean = scheme == "file" && pathSegments.firstOrNull() == "android_asset"
