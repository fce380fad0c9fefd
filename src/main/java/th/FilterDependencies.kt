package th

/** What the logbook filter screen reads: the shared filter store and the loaded logbook. */
class FilterDependencies(
    val filterStore: FilterStore,
    val logbookState: LogbookState
)
