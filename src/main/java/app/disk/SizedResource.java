/*
 * Subclass of com.bumptech.glide.d carrying one int size fixed at construction.
 */
package app.disk;

public final class SizedResource extends com.bumptech.glide.d {
    public final int size;

    public SizedResource(int size) {
        this.size = size;
    }
}
