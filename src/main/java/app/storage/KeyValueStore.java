/*
 * Long values under string keys: putLong takes the value before the key, and getLong takes a
 * fallback.
 */
package app.storage;

public interface KeyValueStore {
    boolean putLong(long value, String key);
    long getLong(String key, long fallback);
}
