/*
 * Payload base that adds a label and an emptiness flag, and prints itself as its label.
 */
package app.model2;

import app.cache.SerializedWith;

@SerializedWith(with = AbstractPayloadSerializer.class)
public abstract class AbstractPayload extends AbstractModel {

    public static final PayloadCompanion Companion = new PayloadCompanion();

    public abstract String getLabel();

    public abstract boolean isEmpty();

    /**
     * Delegates to getLabel, so the NullPayload singleton prints as "null".
     */
    @Override
    public String toString() {
        return getLabel();
    }
}
