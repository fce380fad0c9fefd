/*
 * Declares a single no-argument refresh() callback that implementers must provide.
 */
package app.analytics.core;

public interface Refreshable {
    void refresh();
}
