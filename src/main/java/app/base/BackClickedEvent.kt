package app.base

/** The user pressed back on the drivers list. */
class BackClickedEvent : BaseContentHolder()
