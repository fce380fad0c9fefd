/*
 * Returns the DefaultSerializer singleton on each serializer call.
 */
package app.model2;

import app.cache.DescribedSerializer;

public final class DefaultCompanion {

    public final DescribedSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
