package app.checklist.images

/**
 * Failure of a checklist repository call; [T] is the kind of error behind it.
 */
class ChecklistRepositoryError<out T>
