/*
 * Builds a Compose contact screen: two heading lines, a free-version note, a fixed list of
 * checkmarked features, a paragraph whose email part is tagged for taps, and a centered call
 * button. The composable reads the Android context once and hands it to both the paragraph's click
 * listener and the call button's lambda, so both actions use the same context. All text comes from
 * string resources and all colors from the app theme.
 */
package app.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton as FordButton
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.headlineLarge
import com.melbevan.weldevex.lib.ui.compose.themes.labelLarge
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import vehicle.details.compose.CheckmarkLabel

/**
 * Contact and support components for displaying contact information and action button.
 */
object ContactSection {

    /**
     * Displays the contact information section with call button.
     *
     * @param emailAddress The email address to display and link
     * @param phoneNumber The phone number for the call button
     */
    @Composable
    fun ContactContent(emailAddress: String, phoneNumber: String) {

        // Read once during composition so that the email click listener and the call button
        // callback below capture the same context.
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, bottom = 64.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(StringResources.ford_pro), style = headlineLarge,
                color = FordTheme.colors.textPrimary,
            )
            Text(
                text = stringResource(StringResources.telematics_essentials), style = headlineLarge,
                color = FordTheme.colors.textPrimary,
                modifier = Modifier.padding(bottom = 24.dp),
            )
            Text(
                text = stringResource(StringResources.fte_is_free_version),
                modifier = Modifier
                    .padding(top = 24.dp),
                color = FordTheme.colors.textPrimary,
                style = titleMedium,
            )
            Text(
                text = stringResource(StringResources.explore_more_with_ft),
                modifier = Modifier
                    .padding(vertical = 16.dp),
                color = FordTheme.colors.textPrimary,
                style = labelLarge,
            )
            // Each string resource id in this fixed list becomes one checkmark row, in the order
            // listed; adding a feature row means adding its id here.
            listOf(
                StringResources.vehicle_location,
                StringResources.daily_vehicle_inspections,
                StringResources.reporting_vehicle_issues
            ).forEach {
                CheckmarkLabel(labelRes = it)
            }
            val annotatedString = buildAnnotatedString {
                withStyle(SpanStyle(color = FordTheme.colors.textPrimary)) {
                append(stringResource(StringResources.for_more_information_desc)) }
                // The "Email" annotation is popped after the address, so it does not cover the
                // trailing call text.
                pushStringAnnotation(tag = "Email", annotation = "Email")
                withStyle(SpanStyle(color = FordTheme.colors.accent)) {
                    append(" $emailAddress")
                }
                pop()
                withStyle(SpanStyle(color = FordTheme.colors.textPrimary)) {
                    append(stringResource(StringResources.or_call))
                }
            }
            // The listener is given the same annotatedString instance that is displayed, along
            // with the context and the raw email address.
            ClickableText(
                text = annotatedString,
                onClick = EmailLinkClickListener(annotatedString, context, emailAddress),
                modifier = Modifier
                    .padding(top = 24.dp),
                style = labelLarge,
            )
            // The Box wraps the button so that align() from the column scope can center it
            // horizontally, while the column's other children keep the default start alignment.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp)
            ) {
                // The call action runs only on tap and passes phoneNumber unchanged to callContact
                // on the captured context.
                FordButton(
                    ButtonArgs(
                        text = stringResource(StringResources.call_us),
                        onClick = { context.callContact(phoneNumber) },
                        leadingIcon = Drawables.call
                    )
                )
            }
        }
    }
}
