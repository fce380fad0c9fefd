package Qa;

/**
 * The Dagger provider type that the generated *_Factory classes take their dependencies from.
 */
public interface a_2<T> extends dagger.internal.Provider<T> {
}
