/*
 * Declares a byte sink that is also a WritableByteChannel and exposes its Buffer. Every write
 * method except writeAll returns the sink, so calls such as writeUtf8(s).writeInt(i) can be
 * chained. writeAll instead returns a long. emit and emitCompleteSegments push buffered bytes
 * onward, and flush is redeclared from Sink.
 */
package buffer;

import okio.Buffer;
import okio.ByteString;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer internally.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer getBuffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    OutputStream outputStream();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeString(int beginIndex, int endIndex, String string);

    BufferedSink writeUtf8(String string);

    long writeAll(Source source);

    BufferedSink writeBytes(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink writeLong(long v);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeByteArray(byte[] source);

    BufferedSink writeInt(int i);

    @Override
    void flush();
}
