/*
 * Log book event asking to refresh the selected classification tab.
 */
package app.logbook.state

import app.classification.ClassificationType

data class OnRefresh(val selectedButton: ClassificationType) : LogBookEvent()
