/*
 * Contract for turning one Resource2 into another, given the Options.
 */
package image.transform;

import app.image.Options;

import resource.Resource2;

public interface BufferTransformation {
    Resource2 transform(Resource2 resource, Options options);
}
