/*
 * Two lifecycle states, Initialized and Updated, with ordinals 0 and 1.
 */
package app.lifecycle;

public enum InitState {
    Initialized,
    Updated
}
