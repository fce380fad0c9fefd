package bufferutil;

/**
 * The part of a byte array from offset up to limit.
 */
public final class ArraySlice {
    public final int offset;
    public final int limit;
    public final byte[] data;

    public ArraySlice(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
