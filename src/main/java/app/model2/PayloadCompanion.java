/*
 * Returns the AbstractPayloadSerializer singleton on each serializer call.
 */
package app.model2;

import app.cache.DescribedSerializer;

public final class PayloadCompanion {

    public final DescribedSerializer serializer() {
        return AbstractPayloadSerializer.INSTANCE;
    }
}
