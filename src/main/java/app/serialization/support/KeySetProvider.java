/*
 * Supplies a raw, untyped Set of keys through its keys method.
 */
package app.serialization.support;

import java.util.Set;

public interface KeySetProvider {
    Set keys();
}
