package registry.path;

import java.util.List;

/**
 * One way of decoding a data class into a resource class and transforming it into a transcode
 * class: the decoders to try, the transformation after them and the pool for their failures.
 */
public final class DecodePath {

    private final Class<?> dataClass;
    private final Class<?> resourceClass;
    private final Class<?> transcodeClass;
    private final List<?> decoders;
    private final Object transformation;
    private final Object failurePool;

    public DecodePath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
            List<?> decoders, Object transformation, Object failurePool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transformation = transformation;
        this.failurePool = failurePool;
    }
}
