package details

import indicator.Severity

/** The texts of the diesel exhaust fluid details screen, ready to show. */
data class AdBlueDetails(
    val severity: Severity,
    val levelText: String,
    val titleText: String,
    val detailText: String,
    val showHowTo: Boolean,
    val optionalNoteTitleText: String,
    val optionalNoteText: String
)
