package app.storage;

public interface KeyValueStore {
    boolean containsKey(long id, String value);
    /**
     * Callers pass fallback for when key has no stored value.
     */
    long getLong(String key, long fallback);
}
