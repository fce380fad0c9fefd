package trace.sampling;

/**
 * Marker interface for samplers.
 */
public interface SamplerBase extends Sampler {
}
