package Na;

/**
 * The Dagger factory type that the generated *_Factory classes implement.
 */
public interface c_2<T> extends dagger.internal.Factory<T> {
}
