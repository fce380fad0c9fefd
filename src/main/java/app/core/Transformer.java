package app.core;

/**
 * Untyped, so callers must cast the result, and a wrong cast fails only at run time.
 */
public interface Transformer {
    Object apply(Object input);
}
