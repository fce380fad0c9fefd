package bufferutil;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferHelper {
    /**
     * A spare byte array shared by buffer reads.
     */
    public static final AtomicReference bufferRef = new AtomicReference();

    private ByteBufferHelper() {
    }
}
