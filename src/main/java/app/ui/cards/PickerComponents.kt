/*
 * Provides Compose building blocks for month and year picking: a dialog, a scrolling year list and
 * a clickable selection row. MonthYearDialog keeps its expanded flag, month and year in
 * rememberSaveable state. It passes them, with the caller's callbacks, to a CardHostLambda that
 * renders the dialog body. YearList remembers a scroll state and a saveable screen state and feeds
 * both into a fixed-height LazyColumn. SelectionRow holds no state, and its look depends only on
 * isOpened.
 */
package app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.selectionTextStyle
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

object PickerComponents {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MonthYearDialog(
        data: MonthYearPickerData,
        onMonthYearSelected: (Month, Int) -> Unit,
        onInitResetCallback: (Int) -> Unit = NoOpIntCallback,
        onDismiss: () -> Unit,
    ) {
        // Each state is created on first composition and restored by rememberSaveable. The casts
        // narrow what the initializers return. The MutableIntState cast throws if the object is of
        // another type, while the generic casts go unchecked until the value is used.
        val screenState = rememberSaveable { ResetCallbackLambda.trueStateFactory() } as MutableState<Boolean>
        val selectedMonth = rememberSaveable { StateInitializer(data, 0)() } as MutableState<Month>
        val selectedYear = rememberSaveable { StateInitializer(data, 1)() } as MutableIntState

        // short display name of the first month
        val prettyMonth = data.preSelected.first.getDisplayName(TextStyle.SHORT, Locale.getDefault())

        // Back press and taps outside both call onDismiss, the same callback that CardHostLambda
        // receives as onConfirm.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
        ) {
            // A no-op is passed as onIndexChange, so only onMonthYearSelected and onDismiss reach
            // the caller from this dialog.
            CardHostLambda(
                selection = data,
                selectedMonth = selectedMonth,
                selectedIndex = selectedYear,
                onIndexChange = NoOpIntCallback,
                title = prettyMonth,
                expanded = screenState,
                onConfirm = onDismiss,
                onAction = onMonthYearSelected,
            ).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> YearList(items: List<Pair<T, String>>, selected: T, onItemSelected: (T) -> Unit) {
        val yearListScrollState = rememberLazyListState()
        // Computed once and then restored after recreation, with no keys. A later change to
        // selected therefore does not rebuild this state.
        val screenState = rememberSaveable {
            DispatchLambda(selected, 14).invoke()
        }
        // The fixed 336dp height makes the list scroll inside its parent instead of growing with
        // the number of items.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().height(336.dp),
            state = yearListScrollState,
            content = YearMonthListContent(items, onItemSelected as (Int) -> Unit, screenState),
        )
    }

    @Composable
    fun SelectionRow(text: String, onClick: () -> Unit, isOpened: Boolean) {
        val textColor = if (isOpened) FordTheme.colors.selectedText else FordTheme.colors.unselectedText
        // Alpha 0 hides the arrow but keeps its 18dp slot, so the text does not shift when
        // isOpened toggles.
        val iconAlpha = if (isOpened) 1f else 0f
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only the text is clickable; taps on the arrow icon beside it do nothing.
            Text(
                text = text,
                modifier = Modifier.clickable(onClick = onClick),
                color = textColor,
                style = selectionTextStyle
            )
            Icon(
                painter = painterResource(AppResources.Drawables.ic_baseline_arrow_drop_down),
                contentDescription = "Selection",
                modifier = Modifier.size(18.dp).alpha(iconAlpha),
                tint = FordTheme.colors.icon
            )
        }
    }
}
