package app.model2;

import app.cache.DescribedSerializer;

/**
 * Exposes StatusSerializer.INSTANCE, not ALT_INSTANCE, as the serializer.
 */
public final class StatusCompanion {

    public final DescribedSerializer serializer() {
        return StatusSerializer.INSTANCE;
    }
}
