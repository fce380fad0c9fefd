package trace.sampling;

import app.pool.TracedEventModel;

/**
 * Sampler interface for determining whether events should be recorded.
 */
public interface Sampler {
    /**
     * Determines whether the given event should be sampled.
     *
     * @param event The traced event to evaluate
     * @return true if the event should be recorded, false otherwise
     */
    boolean shouldSample(TracedEventModel event);
}
