/*
 * Log book event asking for trips of the selected classification tab.
 */
package app.logbook.state

import app.classification.ClassificationType

data class OnFetchTrips(val selectedButton: ClassificationType) : LogBookEvent()
