package app.data

/** Limits of the batch files: [maxItemSize] is the largest serialized item, in bytes, kept. */
class FilePersistenceConfig(val maxItemSize: Long)
