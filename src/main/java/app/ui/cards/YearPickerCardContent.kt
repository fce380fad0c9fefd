/*
 * Lays out the year picker card as a header with the preselected year, a list bound to
 * selectedYearState and a Cancel/OK panel. The list reports a tapped index, which is mapped back
 * through data.years and written into selectedYearState. The state therefore holds a year rather
 * than a position. A year that is missing from data.years makes indexOf return -1 as the
 * highlighted index. Cancel calls onCancel directly. OK goes through an ActionLambda that holds
 * onYearSelected, onCancel and the state.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.ActionLambda
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class YearPickerCardContent(
    val data: YearPickerData,
    val selectedYearState: MutableIntState,
    val onCancel: () -> kotlin.Unit,
    val onYearSelected: (Int) -> kotlin.Unit
) {

    // card content: header, year list and button panel
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The 56dp start inset and the 64dp height fix the header's size, whatever the text
            // length.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 56.dp).height(64.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Shows data.preSelected, not the year currently in selectedYearState, so the
                // header does not change while the user moves through the list.
                SelectionField(data.preSelected.toString())
            }
            // separator
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = FordTheme.colors.divider
            )
            // selectable data list
            ItemList(data.years, data.years.indexOf(selectedYearState.intValue), { item -> selectedYearState.intValue = data.years[item] })
            // separator
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = FordTheme.colors.divider
            )
            // OK/Cancel panel
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(56.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // cancel button
                TextButton(
                    onClick = onCancel,
                    content = { DialogButtonLabel.cancelLabel(this) },
                )

                // ok button
                TextButton(
                    onClick = remember(onYearSelected, selectedYearState, onCancel) {
                        // The handler is rebuilt only when one of the three remember keys changes.
                        // Otherwise recompositions reuse the same ActionLambda instance.
                        ActionLambda(onYearSelected, onCancel, 9, selectedYearState)
                    },
                    content = { DialogButtonLabel.okLabel(this) }
                )
            }
        }
    }
}
