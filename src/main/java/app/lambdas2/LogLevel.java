package app.lambdas2;

/**
 * Indicates the severity of a given log message.
 */
public enum LogLevel {
    /**
     * Constants run from least to most severe, and ordinal comparisons depend on this order.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
