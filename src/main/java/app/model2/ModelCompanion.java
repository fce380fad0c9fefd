/*
 * Returns the AbstractModelSerializer singleton on each serializer call.
 */
package app.model2;

import app.cache.DescribedSerializer;

public final class ModelCompanion {

    public final DescribedSerializer serializer() {
        return AbstractModelSerializer.INSTANCE;
    }
}
