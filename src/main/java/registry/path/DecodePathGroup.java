package registry.path;

import java.util.List;

/**
 * The decode paths from one data class through a resource class to a transcode class, with the
 * pool for their failures.
 */
public final class DecodePathGroup {

    private final Class<?> dataClass;
    private final Class<?> resourceClass;
    private final Class<?> transcodeClass;
    private final List<DecodePath> decodePaths;
    private final Object failurePool;

    public DecodePathGroup(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
            List<DecodePath> decodePaths, Object failurePool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodePaths = decodePaths;
        this.failurePool = failurePool;
    }
}
