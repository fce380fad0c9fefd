/*
 * Holds a data class, a resource class and a ResourceDecoder, kept in the transcoder field, all
 * final and set at construction.
 */
package registry.decode;

import app.image.ResourceDecoder;

public final class TypeTriple {

    public final Class dataClass;

    public final Class resourceClass;

    public final ResourceDecoder transcoder;

    public TypeTriple(Class cls, Class cls2, ResourceDecoder transcoder) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = transcoder;
    }

}
