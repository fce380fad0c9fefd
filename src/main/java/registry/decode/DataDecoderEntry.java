/*
 * Pairs a data class with an ImageEncoder in two final fields set at construction.
 */
package registry.decode;

import app.image.ImageEncoder;

public final class DataDecoderEntry {

    public final Class dataClass;

    public final ImageEncoder decoder;

    public DataDecoderEntry(Class cls, ImageEncoder decoder) {
        this.dataClass = cls;
        this.decoder = decoder;
    }
}
