package th

import pg.FilterState

/** Keeps the logbook filter state between filter screens; null until one is stored. */
class FilterStore {
    var filterState: FilterState? = null
}
