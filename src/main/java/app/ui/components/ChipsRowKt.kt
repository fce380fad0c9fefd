package app.ui.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ChipsRow(chipsData: List<*>) {
    // ChipsRowContent builds the row items from chipsData; element types are unchecked here.
    LazyRow(modifier = Modifier, content = ChipsRowContent(chipsData))
}
