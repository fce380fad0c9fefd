package logbookinput

/** Deleting a logbook entry failed. */
class DeleteEntryException(cause: Throwable? = null) : Exception(cause)

/** Saving a logbook entry failed. */
class SaveEntryException(cause: Throwable? = null) : Exception(cause)
