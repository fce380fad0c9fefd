/*
 * Provides Compose pieces for picking a value: a fixed-height scrolling list of clickable rows
 * that reports the tapped position, a label with a drop-down arrow, and a year picker dialog.
 * YearPickerDialog keeps the chosen year in saveable state seeded from YearPickerData.preSelected.
 * It hands that state, with both callbacks, to YearPickerCardContent inside a themed card.
 */
package app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.resources.R
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelLarge

@Composable
fun ItemList(items: List<Any?>, initialIndex: Int, onItemSelected: (Int) -> Unit) {
    // Seeded from initialIndex only on first composition and restored after recreation, so a later
    // initialIndex argument leaves it unchanged.
    val selectedIndex = rememberSaveable { mutableIntStateOf(initialIndex) }

    // Fixed at 336 dp tall, so a longer list scrolls inside it while a short one leaves blank
    // space below.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(336.dp)
    ) {
        // Each row shows item.toString(), so a null entry appears as the text null; with items
        // listOf(2023, 2024), tapping the second row yields index 1.
        itemsIndexed(items) { index, item ->
            Text(
                text = item.toString(),
                modifier = Modifier.clickable {
                    selectedIndex.intValue = index
                    // The callback gets the position in items, not the item, so the caller must
                    // look it up in the same list.
                    onItemSelected(index)
                }
            )
        }
    }
}

@Composable
fun SelectionField(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            color = FordTheme.colors.primaryText,
            style = labelLarge
        )

        // The contentDescription "Selection" is what accessibility services read for the arrow.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_drop_down),
            contentDescription = "Selection",
            tint = FordTheme.colors.iconTint,
            modifier = Modifier
                .size(18.dp)
                .alpha(1f)
        )
    }
}

@Composable
fun YearPickerDialog(
    data: YearPickerData,
    onYearSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Seeded from data.preSelected only once and kept across recreation, so a new data
    // value doesn't reset the chosen year.
    val selectedYear = rememberSaveable { mutableIntStateOf(data.preSelected) }

    // Back press and a tap outside both end in onDismiss, which the card content also receives.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Card(
            modifier = Modifier
                .width(360.dp)
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = FordTheme.colors.cardBackground
                )
        ) {
            // Passes the saved state object rather than its current year, and builds a new content
            // object on every recomposition of the card before invoking it.
            with(YearPickerCardContent(data, selectedYear, onDismiss, onYearSelected)) { invoke() }
        }
    }
}
