/*
 * Immutable wrapper for one serializer; the constructor stores whatever it is given, including
 * null.
 */
package app.serialization.support;

import app.cache.DescribedSerializer;

public final class SerializerHolder {
    public final DescribedSerializer serializer;
    public SerializerHolder(DescribedSerializer describedSerializer) {
        this.serializer = describedSerializer;
    }
}
