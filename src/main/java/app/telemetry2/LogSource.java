/*
 * Origins a log entry can be tagged with, from network to webview.
 */
package app.telemetry2;

public enum LogSource {
    NETWORK,
    SOURCE,
    CONSOLE,
    LOGGER,
    AGENT,
    WEBVIEW
}
