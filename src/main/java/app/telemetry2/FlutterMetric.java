/*
 * Frame-timing metrics: build time, raster time and JS frame time.
 */
package app.telemetry2;

public enum FlutterMetric {
    FLUTTER_BUILD_TIME,
    FLUTTER_RASTER_TIME,
    JS_FRAME_TIME
}
