/*
 * Returns the shared ISerializer.INSTANCE, typed as an app.cache.DescribedSerializer.
 */
package app.lambdas2;

public final class ICompanion {
    public final app.cache.DescribedSerializer serializer() {
        return ISerializer.INSTANCE;
    }
}
