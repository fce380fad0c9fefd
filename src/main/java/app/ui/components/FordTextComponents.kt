package app.ui.components

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The themed text components of ThemedTextComponents.kt, under the name their callers reach them
 * by.
 */
object FordTextComponents {

    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) = app.ui.components.Text(text, modifier, overflow, maxLines)

    @Composable
    fun SmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign = TextAlign.Start,
    ) = app.ui.components.SmallText(text, modifier, color, textAlign)

    @Composable
    fun textFieldColors(): TextFieldColors = app.ui.components.textFieldColors()
}
