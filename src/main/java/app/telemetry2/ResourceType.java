/*
 * Twelve resource kinds, such as fetch, image and font, plus UNKNOWN and OTHER.
 */
package app.telemetry2;

public enum ResourceType {
    BEACON,
    FETCH,
    XHR,
    DOCUMENT,
    NATIVE,
    UNKNOWN,
    IMAGE,
    JS,
    FONT,
    CSS,
    MEDIA,
    OTHER
}
