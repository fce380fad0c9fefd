package serial.codec;

import app.metadata.kinds.TypeDescriptor;

import app.serialization.support.NavCommand;

import app.cache.DescribedSerializer;

/**
 * Handed out by PrimitiveWriter.getFieldVisitor for a given descriptor.
 */
public interface FieldVisitor {
    void visitStart(TypeDescriptor metadata);

    boolean visitBoolean(NavCommand value);

    void visitObject(NavCommand value, int metaIndex, DescribedSerializer serializer, Object nullableValue);
}
