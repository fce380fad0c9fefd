/*
 * Declares the callbacks that PrimitiveWriter.getFieldVisitor hands out: a start call, a boolean
 * query and an object write that takes a serializer.
 */
package serial.codec;

import app.metadata.kinds.TypeDescriptor;

import app.cache.DescribedSerializer;

public interface FieldVisitor {
    void visitStart(TypeDescriptor metadata);

    boolean visitBoolean(TypeDescriptor value);

    void visitObject(TypeDescriptor value, int metaIndex, DescribedSerializer serializer, Object nullableValue);
}
