package app.upload

/**
 * Appends serialized events to the current batch of a feature's storage.
 */
interface BatchWriter
