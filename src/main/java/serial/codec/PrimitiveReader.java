/*
 * Declares sequential reads of primitives and strings, plus readValue, which takes a
 * DescribedSerializer. getFieldReader and withField switch to reading by TypeDescriptor.
 */
package serial.codec;

import app.metadata.kinds.TypeDescriptor;

import app.cache.DescribedSerializer;

public interface PrimitiveReader {
    FieldReader getFieldReader(TypeDescriptor fieldDescriptor);

    boolean isNull();

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    double readDouble();

    float readFloat();

    boolean readBoolean();

    char readChar();

    String readString();

    Object readValue(DescribedSerializer loader);

    /**
     * Returns another PrimitiveReader, so reads of nested fields can be chained.
     */
    PrimitiveReader withField(TypeDescriptor fieldDescriptor);

    int indexOf(TypeDescriptor fieldDescriptor);
}
