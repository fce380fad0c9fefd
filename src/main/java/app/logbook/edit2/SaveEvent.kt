package app.logbook.edit2

/**
 * Saves the edited trip.
 */
internal object SaveEvent : LogbookEditEvent() {
    val instance: SaveEvent get() = this
}
