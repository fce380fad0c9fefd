/*
 * Holds the initially selected year and the list of years offered for picking.
 */
package app.ui.cards

data class YearPickerData(
    val preSelected: Int,
    val years: List<Int>
)
