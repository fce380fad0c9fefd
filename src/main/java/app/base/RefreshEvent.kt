package app.base

/** The user asked to load the drivers list again. */
object RefreshEvent : BaseContentHolder()
