package app.lifecycle.effects

/** The text a label shows: the label as given. */
val String.displayText: String get() = this
