/*
 * Presents an array of ByteString values as a random-access list, with an int array named
 * directory stored alongside. Size and get read straight from segments. contains, indexOf and
 * lastIndexOf turn away any argument that is not a ByteString before deferring to the inherited
 * search.
 */
package buffer;

import okio.ByteString;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

/**
 * A random-access list of byte strings backed by an array.
 */
public final class SegmentList extends AbstractList implements RandomAccess {
    public static final int ZERO;
    public final ByteString[] segments;
    public final int[] directory;

    static {
        ZERO = 0;
    }

    public SegmentList(ByteString[] segments, int[] directory) {
        // Both arrays are stored by reference, not copied, so later changes made by the caller
        // show through.
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final boolean contains(Object element) {
        // A non-ByteString argument gives false instead of a ClassCastException; for example,
        // contains("x") is false.
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) element);
    }

    @Override
    public final Object get(int n) {
        // An out-of-range n raises ArrayIndexOutOfBoundsException from the array access.
        return this.segments[n];
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) element);
    }
}
