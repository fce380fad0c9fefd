// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.time

/** A span of time, held in milliseconds. */
class Duration private constructor(private val millis: Long) {
    companion object {
        @JvmStatic
        fun ofSeconds(seconds: Long): Duration = Duration(seconds * 1000L)
    }
}
