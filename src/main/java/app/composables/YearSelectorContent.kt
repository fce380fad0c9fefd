/*
 * Renders a row with a year label and a chip showing selectedYear. Clicking the row or the chip
 * sets the shared expanded state to true, and while it is true a year picker dialog is shown
 * beneath the row. The dialog is given selectedYear as its preselection and a list of three
 * consecutive years ending at currentYear. Its choice is passed unchanged to onYearSelected. Its
 * dismiss callback sets expanded back to false, so the caller's MutableState decides whether the
 * dialog is open.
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
import app.ui.cards.YearPickerData
import app.ui.cards.YearPickerDialog
import app.ui.components.AssistChip
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.subheadlineLateralS

class YearSelectorContent(
    private val expanded: MutableState<Boolean>,
    private val selectedYear: Int,
    private val currentYear: Int,
    private val onYearSelected: (Int) -> Unit,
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
                    text = stringResource(AppResources.year),
                    color = FordTheme.colors.text,
                    style = subheadlineLateralS
                )
                // Shows the bare number, so 2024 reads "2024". Tapping the chip opens the dialog
                // just as tapping the row does.
                AssistChip(
                    chipText = selectedYear.toString(),
                    onClick = { expanded.value = true }
                )
            }

            if (expanded.value) {
                YearPickerDialog(
                    // the current year and the two before it
                    data = YearPickerData(selectedYear, (currentYear - 2..currentYear).toList()),
                    onYearSelected = onYearSelected,
                    onDismiss = { expanded.value = false }
                )
            }
        }
    }
}
