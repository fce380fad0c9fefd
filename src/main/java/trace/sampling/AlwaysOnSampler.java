/*
 * Samples every event, because shouldSample returns true without reading the event or the
 * attributes field.
 */
package trace.sampling;

import app.pool.TracedEventModel;

import java.util.Map;

public final class AlwaysOnSampler implements Sampler {
    public volatile Map attributes;

    @Override
    public final boolean shouldSample(TracedEventModel event) {
        return true;
    }
}
