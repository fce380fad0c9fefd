// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A size in pixels. */
class Size2D(@JvmField var width: Double, @JvmField var height: Double)
