/*
 * Six kinds of user interaction, from tap to back, plus a custom kind.
 */
package app.telemetry2;

public enum InteractionType {
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    BACK,
    CUSTOM
}
