/*
 * Extends a described serializer with arrays of child and type-parameter serializers.
 */
package app.serialization.support;

import app.cache.DescribedSerializer;

public interface GenericSerializer extends DescribedSerializer {
    DescribedSerializer[] childSerializers();
    DescribedSerializer[] typeParametersSerializers();
}
