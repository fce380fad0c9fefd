package coil.util

import android.os.Build

/** Hardware bitmaps of the device. */
object a_2 {

    /** True where the platform has no hardware bitmaps (before API 26). */
    @JvmField
    val a: Boolean = Build.VERSION.SDK_INT < 26
}
