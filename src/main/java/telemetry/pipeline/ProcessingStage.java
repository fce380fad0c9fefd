/*
 * Names five stage positions, and ordinal() follows the declared order, from Before first to
 * Observe last.
 */
package telemetry.pipeline;

/**
 * Pipeline position.
 */
public enum ProcessingStage {
    Before,
    Enrichment,
    Destination,
    Utility,
    Observe
}
