package app.core;

/**
 * Maps a value to another of the same type.
 */
public interface Transformer<T> {
    T apply(T input);
}
