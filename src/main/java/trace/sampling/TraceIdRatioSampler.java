package trace.sampling;

import app.pool.TracedEventModel;

import app.pool.SamplingConstants;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Probabilistically samples events based on trace ID ratio.
 * Uses modulo of trace ID for deterministic sampling.
 */
public final class TraceIdRatioSampler implements SamplerBase {
    public final double ratio;
    public final BigInteger threshold;

    public static final BigInteger HASH_MULTIPLIER = new BigInteger("1111111111111111111");
    public static final BigDecimal SCALE_FACTOR = new BigDecimal(SamplingConstants.SCALE);
    public static final BigInteger MODULUS = new BigInteger("2").pow(64);

    public TraceIdRatioSampler(double ratio) {
        this.ratio = ratio;
        // Keeps the double's exact value, then truncates: ratio 0.5 gives half of SCALE.
        this.threshold = new BigDecimal(ratio).multiply(SCALE_FACTOR).toBigInteger();
    }

    /**
     * Determines if an event should be sampled based on trace ID ratio.
     * The trace ID is hashed modulo 2^64 and compared with the threshold.
     *
     * @param event The event to evaluate
     * @return true if the event should be sampled, based on ratio and trace ID
     */
    @Override
    public final boolean shouldSample(TracedEventModel event) {
        // Exact 1.0 and 0.0 decide without reading the trace ID.
        if (ratio == 1.0) {
            return true;
        }
        if (ratio == 0.0) {
            return false;
        }
        BigInteger hash = event.context.traceId.multiply(HASH_MULTIPLIER);
        // Always in [0, 2^64), even for negative IDs; equal trace IDs always get the same
        // decision.
        BigInteger sample = hash.mod(MODULUS);
        return sample.compareTo(threshold) < 0;
    }
}
