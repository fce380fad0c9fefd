package app.ui.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.ListLambda

@Composable
fun ChipsRow(chipsData: List<*>) {
    // ListLambda builds the row items from chipsData; element types are unchecked here.
    LazyRow(modifier = Modifier, content = ListLambda(chipsData, 4))
}
