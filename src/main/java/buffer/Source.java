package buffer;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {
    /**
     * Declares no checked exception, so implementations cannot throw IOException from here.
     */
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
