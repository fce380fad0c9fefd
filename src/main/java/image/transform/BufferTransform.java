/*
 * Resource transform chosen by mode. Mode 0, shared as IDENTITY, returns the input unchanged. Any
 * other mode reads the decoder data of a GifImage resource and returns those bytes as a new
 * BytesResource.
 */
package image.transform;

import app.image.Options;

import bufferutil.ArraySlice;
import bufferutil.ByteBufferHelper;

import bytedata.BytesResource;

import gif.GifImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import resource.Resource2;

public final class BufferTransform implements BufferTransformation {

    /**
     * 0 means pass-through, and any other value means extract the bytes.
     */
    public final int mode;

    public static final BufferTransform IDENTITY = new BufferTransform(0);

    public BufferTransform(int i) {
        this.mode = i;
    }

    @Override
    public final Resource2 transform(Resource2 resource, Options options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // Throws ClassCastException if the resource does not hold a GifImage. The
                // read-only view shares the bytes but has its own position and limit.
                ByteBuffer byteBufferAsReadOnlyBuffer = ((GifImage) resource.get()).state.loader.decoder.data.asReadOnlyBuffer();
                AtomicReference atomicReference = ByteBufferHelper.bufferRef;
                ArraySlice slice;
                if (!byteBufferAsReadOnlyBuffer.isReadOnly() && byteBufferAsReadOnlyBuffer.hasArray()) {
                    byte[] array = byteBufferAsReadOnlyBuffer.array();
                    int iArrayOffset = byteBufferAsReadOnlyBuffer.arrayOffset();
                    int iLimit = byteBufferAsReadOnlyBuffer.limit();
                    slice = new ArraySlice(array, iArrayOffset, iLimit);
                } else {
                    slice = null;
                }
                byte[] bArrArray;
                // Reuse the backing array only when it holds exactly the buffer's bytes; otherwise copy them.
                if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
                    bArrArray = byteBufferAsReadOnlyBuffer.array();
                } else {
                    // The copy has its own position, so the decoder buffer's position is
                    // untouched. The array is sized to the limit; for a limit of 1024, 1024 bytes
                    // are copied.
                    ByteBuffer copy = byteBufferAsReadOnlyBuffer.asReadOnlyBuffer();
                    bArrArray = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bArrArray);
                }
                return new BytesResource(bArrArray);
        }
    }
}
