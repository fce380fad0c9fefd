/*
 * Declares an empty final class with no fields or methods.
 */
package buffer;

public final class Marker {}
