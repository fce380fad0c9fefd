/*
 * Returns the shared ZSerializer.INSTANCE, typed as an app.cache.DescribedSerializer.
 */
package app.lambdas2;

public final class ZCompanion {
    public final app.cache.DescribedSerializer serializer() {
        return ZSerializer.INSTANCE;
    }
}
