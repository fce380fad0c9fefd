package filterbinding

/** The logbook filter screen's binding under the name its fragment imports; see [logbookfilterbinding.FragmentLogbookFilterBinding]. */
typealias FragmentLogbookFilterBinding = logbookfilterbinding.FragmentLogbookFilterBinding
