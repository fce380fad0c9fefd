/*
 * Returns the shared DSerializer.INSTANCE, typed as an app.cache.DescribedSerializer.
 */
package app.lambdas2;

public final class DCompanion {
    public final app.cache.DescribedSerializer serializer() {
        return DSerializer.INSTANCE;
    }
}
