/*
 * Pairs a data class with a ResourceEncoder in two final fields set at construction.
 */
package registry.decode;

import app.image.ResourceEncoder;

public final class EncoderEntry {

    public final Class dataClass;

    public final ResourceEncoder encoder;

    public EncoderEntry(Class cls, ResourceEncoder encoder) {

        this.dataClass = cls;
        this.encoder = encoder;
    }

}
