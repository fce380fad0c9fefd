/*
 * Provides text and text-field styling drawn from the app theme's numbered color levels and
 * Material 3 typography. Text renders body-large text in a fixed theme color. SmallText renders
 * full-width body-small text with a color and alignment the caller picks. textFieldColors builds a
 * TextFieldColors set in which only five colors can be overridden and the rest come from the
 * theme.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Style and color are fixed here, so callers can change only overflow and maxLines; the default
 * Int.MAX_VALUE places no limit on lines, and Clip cuts off text that does not fit.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Called by its full name because the Text declared in this file would otherwise resolve to
    // itself and recurse.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge,
        color = FordTheme.getColors().colorLevel9,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Small text component with optional color and alignment
 */
@Composable
fun SmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
) {
    // fillMaxWidth is appended to the caller's modifier, so the text always spans its parent's
    // width, which lets a textAlign such as Center take visible effect; Color.Unspecified leaves
    // the color to Material's Text defaults.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall,
        color = color,
        textAlign = textAlign,
    )
}

/**
 * Themed text field colors
 */
@Composable
fun textFieldColors(
    containerColor: Color = FordTheme.getColors().colorLevel1,
    disabledIndicatorColor: Color = FordTheme.getColors().colorLevel2,
    focusedIndicatorColor: Color = FordTheme.getColors().colorLevel3,
    disabledLabelColor: Color = FordTheme.getColors().colorLevel4,
    unfocusedIndicatorColor: Color = FordTheme.getColors().colorLevel2,
): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = FordTheme.getColors().colorLevel5,
        unfocusedTextColor = FordTheme.getColors().colorLevel5,
        disabledTextColor = FordTheme.getColors().colorLevel4,
        errorTextColor = FordTheme.getColors().colorLevel5,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = FordTheme.getColors().colorLevel5,
        errorCursorColor = FordTheme.getColors().colorLevel6,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = FordTheme.getColors().colorLevel7,
        focusedTrailingIconColor = FordTheme.getColors().colorLevel8,
        errorTrailingIconColor = FordTheme.getColors().colorLevel7,
        focusedLabelColor = FordTheme.getColors().colorLevel5,
        unfocusedLabelColor = FordTheme.getColors().colorLevel9,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = FordTheme.getColors().colorLevel6,
        focusedSupportingTextColor = FordTheme.getColors().colorLevel10,
        unfocusedSupportingTextColor = FordTheme.getColors().colorLevel10,
        disabledSupportingTextColor = FordTheme.getColors().colorLevel4,
        errorSupportingTextColor = FordTheme.getColors().colorLevel6,
    )
