package telemetry.pipeline;

/**
 * Type of logger event.
 */
public enum LogEventType {
    /**
     * Ordinals follow declaration order; add new types at the end to keep them.
     */
    EVENT,
    FLUSH,
}
