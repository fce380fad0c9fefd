// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A colour, held as the Android ARGB integer it came from. */
class Color private constructor(private val argb: Int) {
    companion object {
        @JvmStatic
        fun valueOf(argb: Int): Color = Color(argb)
    }
}
