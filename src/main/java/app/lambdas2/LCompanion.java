/*
 * Returns the shared LSerializer.INSTANCE, typed as an app.cache.DescribedSerializer.
 */
package app.lambdas2;

public final class LCompanion {
    public final app.cache.DescribedSerializer serializer() {
        return LSerializer.INSTANCE;
    }
}
