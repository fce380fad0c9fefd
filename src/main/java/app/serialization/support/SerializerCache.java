/*
 * Wraps one untyped ConcurrentHashMap, created empty with each instance.
 */
package app.serialization.support;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
