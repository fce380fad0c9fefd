/*
 * Declares the read side of a field-by-field decoder. Each typed read takes a TypeDescriptor and a
 * metaIndex, while readStruct, readNested and readObject handle composite values.
 */
package serial.codec;

import app.metadata.kinds.TypeDescriptor;

import app.cache.DescribedSerializer;

import app.room.dao.AdapterRegistry;

public interface FieldReader {
    void beginObject(TypeDescriptor fieldDescriptor);

    byte readByte(TypeDescriptor fieldDescriptor, int metaIndex);

    short readShort(TypeDescriptor fieldDescriptor, int metaIndex);

    int readInt(TypeDescriptor fieldDescriptor, int metaIndex);

    long readLong(TypeDescriptor fieldDescriptor, int metaIndex);

    double readDouble(TypeDescriptor fieldDescriptor, int metaIndex);

    float readFloat(TypeDescriptor fieldDescriptor, int metaIndex);

    boolean readBoolean(TypeDescriptor fieldDescriptor, int metaIndex);

    String readString(TypeDescriptor fieldDescriptor, int metaIndex);

    char readChar(TypeDescriptor fieldDescriptor, int metaIndex);

    /**
     * Takes only a descriptor and no metaIndex, unlike the typed reads.
     */
    int readFieldCount(TypeDescriptor fieldDescriptor);

    /**
     * Returns a PrimitiveReader, and that reader's getFieldReader leads back to a FieldReader, so
     * reads can move between the two interfaces.
     */
    PrimitiveReader readStruct(TypeDescriptor fieldDescriptor, int metaIndex);

    Object readNested(TypeDescriptor sequence, int metaIndex, DescribedSerializer serializer, Object deserializer);

    /**
     * Works like readNested but names its serializer a loader, and it returns the decoded value as
     * an Object.
     */
    Object readObject(TypeDescriptor fieldDescriptor, int metaIndex, DescribedSerializer loader, Object deserializer);

    /**
     * Returns the same AdapterRegistry type that PrimitiveWriter.getSchema returns.
     */
    AdapterRegistry getSchema();
}
