package sync

/**
 * An object to synchronize on.
 */
class SyncLock
