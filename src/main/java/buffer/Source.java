package buffer;

import okio.Buffer;
import okio.Timeout;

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
