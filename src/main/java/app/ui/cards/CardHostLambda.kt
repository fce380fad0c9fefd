/*
 * Renders a month-and-year picker card that switches views on the caller-owned expanded flag: true
 * shows the month list and false shows the year list. Header tabs flip that flag, list taps write
 * into selectedMonth and selectedIndex, and the bottom buttons report back through callbacks.
 * Every state is passed in, such as those StateInitializer builds, so the caller sees each write
 * at once.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cards.PickerComponents.SelectionRow
import app.ui.cards.PickerComponents.YearList
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import java.time.Month

/**
 * Holds no state of its own, and each constructor value is read only inside invoke, so the caller
 * decides how long the selection lives.
 */
class CardHostLambda(
    private val selection: MonthYearPickerData,
    private val selectedMonth: MutableState<Month>,
    private val selectedIndex: MutableIntState,
    private val onIndexChange: (Int) -> Unit,
    private val title: String?,
    private val expanded: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
    private val onAction: (Month, Int) -> Unit,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, as in
     * CardHostLambda(...)() inside a composition.
     */
    @Composable
    operator fun invoke() {
        Card (
            modifier = Modifier.width(360.dp).wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = FordTheme.colors.surface)
        ) {
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                // Header: month tab and year tab; the selected one decides which list is shown below
                Row (
                    modifier = Modifier.fillMaxWidth().height(64.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Month tab. title must be non-null here, because the !! throws a
                    // NullPointerException otherwise. Tapping it sets expanded to true.
                    SelectionRow(
                        text = title!!,
                        onClick = { expanded.value = true },
                        isOpened = expanded.value,
                    )
                    // Year tab, labelled with the preselected year from the data rather than the
                    // current selectedIndex. Tapping it sets expanded to false.
                    SelectionRow(
                        text = selection.preSelected.second.toString(),
                        onClick = { expanded.value = false },
                        isOpened = !expanded.value,
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = FordTheme.colors.divider,
                )
                Spacer(modifier = Modifier.height(7.dp))
                // The same expanded flag drives both tabs' isOpened and this branch, so exactly
                // one tab appears open, and its list is the one shown.
                if (expanded.value) {
                    YearList(
                        items = selection.months,
                        selected = selectedMonth.value,
                        onItemSelected = { selectedMonth.value = it },
                    )
                } else {
                    // A year tap sets selectedIndex first and then passes the same index to
                    // onIndexChange. Month taps above only write selectedMonth.
                    YearList(
                        items = selection.years,
                        selected = selectedIndex.intValue,
                        onItemSelected = {
                            selectedIndex.intValue = it
                            onIndexChange(it)
                        },
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = FordTheme.colors.divider,
                )
                Row (
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cancel sets expanded back to true so the card next shows the month list,
                    // then calls onConfirm. It reports no selection.
                    TextButton(
                        onClick = {
                            expanded.value = true
                            onConfirm()
                        },
                        content = { DialogButtonLabel.cancelLabelAlt(this) },
                    )
                    // OK calls onConfirm first, then passes the month and index to onAction. Both
                    // are read at click time, so the latest taps are included.
                    TextButton(
                        onClick = {
                            onConfirm()
                            onAction(
                                selectedMonth.value,
                                selectedIndex.intValue,
                            )
                        },
                        content = { DialogButtonLabel.okLabelAlt(this) },
                    )
                }
            }
        }
    }
}
