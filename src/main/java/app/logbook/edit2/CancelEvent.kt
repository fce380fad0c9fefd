package app.logbook.edit2

/**
 * Sent when the user cancels the edit screen.
 */
internal object CancelEvent : LogbookEditEvent() {
    val instance: CancelEvent get() = this
}
