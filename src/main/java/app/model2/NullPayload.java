/*
 * Singleton payload whose label is "null" and which reports itself as not empty. Its serializer is
 * produced lazily by SelectorSupplier with selector 5, which returns
 * NullPayloadSerializer.INSTANCE.
 */
package app.model2;

import app.cache.DescribedSerializer;
import app.cache.SerializedWith;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith(with = NullPayloadSerializer.class)
public final class NullPayload extends AbstractPayload {

    public static final NullPayload INSTANCE = new NullPayload();

    /**
     * PUBLICATION mode lets concurrent first callers each run the supplier, but only one result is
     * stored and returned to all of them.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SelectorSupplier(5));

    @Override
    public String getLabel() {
        return "null";
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public final DescribedSerializer serializer() {
        return (DescribedSerializer) serializerLazy.getValue();
    }
}
