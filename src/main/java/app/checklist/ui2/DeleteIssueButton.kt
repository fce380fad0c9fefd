/*
 * Draws a centred, uppercase, tappable text label for deleting an issue and calls the given
 * callback on tap; it shows no press ripple and carries a fixed test tag so UI tests can find it.
 */
package app.checklist.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.resources.AppResources
import java.util.Locale

@Composable
fun DeleteIssueButton(onDeleteIssue: ErrorHeader) {

    val fontFamily = FontFamily(Font(AppResources.Fonts.ford_antenna_cond_medium))
    val stringResource = stringResource(AppResources.StringResources.delete_this_issue)
    // Because wrapContentSize comes after fillMaxWidth, the row is centred across the full width,
    // and since clickable comes after that, only the text-sized area reacts to taps, not the whole
    // padded width; the remembered interaction source with a null indication keeps the tap but
    // drops the ripple.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center)
            .clickable(
                remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDeleteIssue() }
            )
            .testTag("REPORT_ISSUE_DELETE_ISSUE_BUTTON"),
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is uppercased with the device's default locale, so casing follows that
        // language's rules; the font size reuses a dimension resource's numeric value as sp.
        Text(
            text = stringResource.uppercase(
                Locale.getDefault()
            ),
            color = FordTheme.colors.buttonTextColor,
            fontSize = dimensionResource(AppResources.Dimens.medium_text_size).value.sp,
            fontFamily = fontFamily,
            style = TextStyle(
                letterSpacing = 0.1.sp,
            )
        )
    }
}
