/*
 * Represents a stateless action with one shared instance. Any RetryBraleNia equals any other, so
 * all of them share one fixed hash code.
 */
package navigation.action;

/**
 * Retry Vehicle Association action.
 */
public final class RetryBraleNia extends VehicleAction {
    /**
     * Shared instance.
     */
    public static final RetryBraleNia INSTANCE = new RetryBraleNia();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RetryBraleNia;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, because every instance compares equal.
        return 1677430088;
    }

    @Override
    public final String toString() {
        return "RetryBraleNia";
    }
}
