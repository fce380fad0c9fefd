/*
 * Declares writing byteCount bytes from a Buffer, plus flush, close and timeout, redeclaring flush
 * and close.
 */
package buffer;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    void flush();

    Timeout timeout();

    void close();
}
