package bytedata;

import resource.Resource2;

/**
 * A resource holding a byte array.
 */
public final class BytesResource implements Resource2 {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
