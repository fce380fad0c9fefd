/*
 * Declares a byte source that is also a ReadableByteChannel and exposes its Buffer. It offers ways
 * to test for more data (exhausted, request, require), read numbers, including Le variants, and
 * read strings, byte strings and arrays. It can also search with indexOfByteString and
 * rangeEquals, skip bytes, and hand bytes out through inputStream, peek or select. Only some of
 * these methods declare EOFException.
 */
package buffer;

import okio.Buffer;
import okio.ByteString;
import okio.PeekSource;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source that keeps a buffer internally.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    boolean exhausted();

    /**
     * request reports through its boolean result, while require returns nothing.
     */
    boolean request(long byteCount);

    void require(long byteCount);

    byte readByte();

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    int readIntLe();

    long readLongLe() throws EOFException;

    String readUtf8() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readString(Charset charset);

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    long indexOfByteString(ByteString bytes);

    boolean rangeEquals(long offset, ByteString bytes);

    long readAll(BufferedSink sink);

    void readFully(Buffer sink, long byteCount) throws EOFException;

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    long indexOfByteStringFrom(ByteString targetBytes);

    void skip(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    InputStream inputStream();

    PeekSource peek();

    /**
     * Takes a SegmentList of candidate byte strings and answers with an int.
     */
    int select(SegmentList segmentList);
}
