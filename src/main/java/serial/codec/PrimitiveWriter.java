/*
 * Declares the write side that pairs with PrimitiveReader: one write method for each primitive
 * type and for String, beginField returning a writer for a nested field, and writeObject handing a
 * value to a DescribedSerializer.
 */
package serial.codec;

import app.metadata.kinds.TypeDescriptor;

import app.room.dao.AdapterRegistry;

import app.cache.DescribedSerializer;

public interface PrimitiveWriter {
    void writeByte(byte value);

    void writeShort(short value);

    void writeInt(int value);

    void writeLong(long value);

    void writeDouble(double value);

    void writeFloat(float value);

    void writeBoolean(boolean value);

    void writeChar(char value);

    void writeString(String value);

    /**
     * Returns a PrimitiveWriter, so writes into a nested field use the same methods; endObject
     * closes the object.
     */
    PrimitiveWriter beginField(TypeDescriptor fieldDescriptor);

    void endObject();

    AdapterRegistry getSchema();

    FieldVisitor getFieldVisitor(TypeDescriptor fieldDescriptor);

    void writeObject(DescribedSerializer codec, Object value);

    void writeField(TypeDescriptor fieldDescriptor, int metaIndex);
}
