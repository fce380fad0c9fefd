/*
 * Holds the preselected month and year plus labelled month and year choices for a picker.
 */
package app.ui.cards

import java.time.Month

data class MonthYearPickerData(
    val preSelected: Pair<Month, Int>,
    val months: List<Pair<Month, String>>,
    val years: List<Pair<Int, String>>,
)
