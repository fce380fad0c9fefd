/*
 * Declares an empty final class with no fields or methods.
 */
package app.errors.codes;

public final class PlaceholderHolder {
}
