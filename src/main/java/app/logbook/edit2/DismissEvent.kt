package app.logbook.edit2

/**
 * Leaves the edit screen without saving.
 */
internal object DismissEvent : LogbookEditEvent() {
    val instance: DismissEvent get() = this
}
