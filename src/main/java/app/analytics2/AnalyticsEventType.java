/*
 * Distinguishes the two kinds of analytics record, EVENT and IDENTIFY.
 */
package app.analytics2;

public enum AnalyticsEventType {
    EVENT,
    IDENTIFY,
}
