package app.listeners2;

/**
 * A listener type with no methods of its own.
 */
public interface Listener {
}
