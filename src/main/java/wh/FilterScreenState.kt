package wh

import adapters.ChipItem

/** What the logbook filter screen shows: whether it can apply, its category chips and its sort chips. */
data class FilterScreenState(
    val applyState: ApplyState,
    val filters: List<ChipItem>,
    val filterSortChoices: List<ChipItem>
)
