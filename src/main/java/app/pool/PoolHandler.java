package app.pool;

/**
 * Told about buckets whose references were cleared.
 */
public interface PoolHandler {
}
