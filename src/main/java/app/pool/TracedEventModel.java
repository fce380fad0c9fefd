package app.pool;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Map;

/**
 * A traced event as the samplers and its CacheBucket see it.
 */
public class TracedEventModel {
    public final TraceContext context;
    /**
     * Its key must equal the bucket's key before the bucket detaches the event.
     */
    public final SpanModelInfo info;
    /**
     * The weak reference the bucket tracks this event by; null once detached.
     */
    public WeakReference ref;
    public final Map attributes;

    public TracedEventModel(TraceContext context, SpanModelInfo info, Map attributes) {
        this.context = context;
        this.info = info;
        this.attributes = attributes;
    }

    public final Map attributes() {
        return this.attributes;
    }

    /**
     * The trace the event belongs to.
     */
    public static final class TraceContext {
        public final BigInteger traceId;

        public TraceContext(BigInteger traceId) {
            this.traceId = traceId;
        }
    }
}
