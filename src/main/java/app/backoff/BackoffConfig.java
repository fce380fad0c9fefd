/*
 * Value type whose fields are all constants: equals accepts any BackoffConfig, and hashCode mixes
 * the same constants on every call, so equal objects always hash alike.
 */
package app.backoff;

// Fixed backoff settings; all instances are equal.
public final class BackoffConfig {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BackoffConfig && Float.compare(1.5f, 1.5f) == 0;
    }

    @Override
    public final int hashCode() {
        int i = androidx.compose.runtime.changelist.a_2.c(Long.hashCode(8L) * 31, 31, 500L);
        return Float.hashCode(1.5f) + androidx.compose.runtime.changelist.a_2.c(i, 31, 10000L);
    }

    @Override
    public final String toString() {
        // The text names the same four constants that hashCode combines.
        return "BackoffConfig(attempts=8, min=500, max=10000, scalar=1.5)";
    }
}
