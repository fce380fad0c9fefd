package wh

/** The logbook filter screen's view model, as its layout binds it. */
interface LogbookFilterViewModel
