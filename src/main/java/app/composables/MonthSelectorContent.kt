/*
 * Renders a row with a month label and a chip showing the chosen year and month. Tapping the row
 * or the chip sets the shared expanded state to true, and while it is true a month-and-year picker
 * dialog is shown below the row. The dialog gets its months from the months state and a three-year
 * span ending at currentYear. Its month-then-year result is swapped back into year-then-month
 * order before it reaches onMonthSelected. Dismissing the dialog sets expanded back to false, so
 * the caller's MutableState decides whether the dialog is open.
 */
package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.ui.cards.PickerComponents.MonthYearDialog
import app.ui.cards.MonthYearPickerData
import app.ui.components.AssistChip
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.subheadlineLateralS
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * selectedPair holds the year first and the month second, and both the chip text and the dialog's
 * preselection read from it.
 */
class MonthSelectorContent(
    private val expanded: MutableState<Boolean>,
    private val selectedPair: Pair<Int, Month>,
    private val currentYear: Int,
    private val selectedMonth: Month,
    private val onMonthSelected: (Int, Month) -> Unit,
    private val months: MutableState<List<Month>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .heightIn(min = 72.dp)
                    .fillMaxWidth()
                    .clickable { expanded.value = true }
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(AppResources.month),
                    color = FordTheme.colors.text,
                    style = subheadlineLateralS
                )
                // Shows the year and then the month enum's name, so (2024, Month.MARCH) reads
                // "2024 MARCH", not a localized month name.
                AssistChip(
                    chipText = "${selectedPair.first} ${selectedPair.second}",
                    onClick = { expanded.value = true }
                )
            }

            // Reading expanded.value here means this block recomposes whenever the row, the chip
            // or the dismiss callback changes it.
            if (expanded.value) {
                MonthYearDialog(
                    data = MonthYearPickerData(
                        preSelected = Pair(selectedPair.second, selectedPair.first),
                        months = months.value.map { it to it.getDisplayName(TextStyle.FULL, Locale.getDefault()) },
                        // the current year and the two before it
                        years = (currentYear - 2..currentYear).map { it to it.toString() },
                    ),
                    onMonthYearSelected = { month, year -> onMonthSelected(year, month) },
                    onDismiss = { expanded.value = false }
                )
            }
        }
    }
}
