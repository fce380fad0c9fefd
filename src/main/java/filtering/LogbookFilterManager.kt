package filtering

import android.content.res.Resources
import th.FilterStore

/**
 * The logbook filter the list screen applies: the [store] shared with the filter screen, and the
 * [resources] its category names come from.
 */
class LogbookFilterManager(
    val store: FilterStore,
    val resources: Resources
)
