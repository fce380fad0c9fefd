package logbookdetailsui

import com.melbevan.weldevex.feature.logbook.details.view.LogbookDetailsFragment

/** The state of the logbook details header, bound into the screen's layout. */
class LogbookDetailsHeaderState

/** Handles clicks on a trip of the logbook details screen shown by [fragment]. */
class TripClickCallback(val fragment: LogbookDetailsFragment)

/** Handles edits of a trip of the logbook details screen shown by [fragment]. */
class TripEditCallback(val fragment: LogbookDetailsFragment)
