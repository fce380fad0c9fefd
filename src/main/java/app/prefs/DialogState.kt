package app.prefs

/**
 * The dialog a screen shows, or that it shows none. kind tells the subclasses apart where they are
 * built.
 */
abstract class DialogState(kind: Int)
