package categorystore

/** The store of the logbook's categories, which the logbook screens share; see [logbookstate.LogbookStateHolder]. */
typealias CategoryStore = logbookstate.LogbookStateHolderImpl
