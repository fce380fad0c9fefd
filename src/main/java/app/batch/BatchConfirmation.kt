package app.batch

/**
 * What the batch store hands to the confirmBatchRead callback: complete(true) deletes the sent
 * batch, complete(false) keeps it so that a later upload retries it.
 */
interface BatchConfirmation {
    fun complete(delete: Boolean)
}
