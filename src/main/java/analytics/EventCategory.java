/*
 * Enumerates five analytics event categories, from sessions to element interactions.
 */
package analytics;

public enum EventCategory {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS
}
