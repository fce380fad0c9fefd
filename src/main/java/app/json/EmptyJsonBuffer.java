/*
 * Offers one shared instance, EMPTY, of a JsonBuffer subclass adding nothing.
 */
package app.json;

public final class EmptyJsonBuffer extends JsonBuffer {
    public static final EmptyJsonBuffer EMPTY = new EmptyJsonBuffer();
}
