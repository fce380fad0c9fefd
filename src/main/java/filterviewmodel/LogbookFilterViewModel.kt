package filterviewmodel

/** The logbook filter view model under the name the filter fragment imports; see [wh.LogbookFilterViewModel]. */
typealias LogbookFilterViewModel = wh.LogbookFilterViewModel
