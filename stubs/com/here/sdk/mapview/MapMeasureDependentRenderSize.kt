// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** A drawing size, the same at every zoom level. */
class MapMeasureDependentRenderSize(private val unit: RenderSize.Unit, private val size: Double)
