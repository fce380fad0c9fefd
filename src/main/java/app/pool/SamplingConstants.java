package app.pool;

import java.math.BigInteger;

public final class SamplingConstants {
    /**
     * The largest trace ID, 2^64 - 1: a sampling ratio is taken as this share of the ID range.
     */
    public static final BigInteger SCALE = BigInteger.valueOf(2).pow(64).subtract(BigInteger.ONE);

    private SamplingConstants() {
    }
}
