/*
 * Adds nothing to Listener; its behaviour is whatever the interface supplies.
 */
package app.listeners2;

public final class FallbackListener implements Listener {
}
