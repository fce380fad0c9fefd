package app.lambdas2;

/**
 * Resolves a value for a string key.
 */
public interface Lookup {
    /**
     * Returns Object, so callers must cast the resolved value themselves.
     */
    Object resolve(String key);
}
