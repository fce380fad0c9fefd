package app.pool;

import java.math.BigInteger;

/**
 * Names the bucket an event belongs to.
 */
public final class SpanModelInfo {
    public final BigInteger key;

    public SpanModelInfo(BigInteger key) {
        this.key = key;
    }
}
