package storage

/**
 * The store of telemetry batches that the upload task reads from: it hands out the next batch
 * and is told once that batch has been sent.
 */
interface HealthComposables {

    /**
     * Calls batchCallback with the next batch's id and reader, or noBatchCallback when no batch is
     * ready.
     */
    fun readNextBatch(noBatchCallback: () -> Any?, batchCallback: (Any?, Any?) -> Any?)

    /** Confirms that the batch batchId has been read; callback gets the confirmation. */
    fun confirmBatchRead(batchId: Any?, callback: (Any?) -> Any?)
}
