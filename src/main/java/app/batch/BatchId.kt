package app.batch

/** Names one stored batch; the storage is told by this id which batch has been read. */
data class BatchId(val id: String)
