/*
 * Lays out the consent introduction screen as a header image, a headline, a body paragraph and a
 * continue button in one scrolling column. ConsentIntroductionContent keeps no state; it takes its
 * outer modifier and click callback from the caller. ConsentIntroductionRoute gets the view model
 * through Hilt, applies the light app theme and hands a remembered boolean state to
 * ScreenComposableLambda.
 */
package consent.introduction.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lambdas.ViewModelActionFunction
import app.resources.ConsentDrawables
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Content composable for the Consent Introduction screen.
 */
@Composable
public fun ConsentIntroductionContent(modifier: Modifier, onContinueClicked: () -> Unit) {
    // Padding comes before verticalScroll, so the 16dp side margins stay fixed while the content
    // scrolls inside them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With contentDescription set to null, accessibility services treat the header image as
        // decorative and skip it.
        Image(
            painter = painterResource(ConsentDrawables.consent_introduction_header),
            contentDescription = null
        )
        Text(
            text = stringResource(StringResources.help_us_optimize_your_desc),
            modifier = Modifier.padding(top = 24.dp),
            color = FordTheme.colors.labelPrimaryColor,
            style = MaterialTheme.typography.headlineLarge,
        )

        Text(
            text = stringResource(StringResources.at_ford_we_value_your_trust_desc),
            modifier = Modifier.padding(top = 16.dp),
            color = FordTheme.colors.labelPrimaryColor,
            style = MaterialTheme.typography.bodyLarge,
        )

        // The 32dp top padding separates the button from the body text, and the 64dp bottom
        // padding keeps it off the bottom edge. BottomCenter places the button at the bottom of
        // this box.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = 32.dp, bottom = 64.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The button only forwards the caller's onContinueClicked and keeps no click state
            // here.
            SelectableButton(
                ButtonArgs(
                    text = stringResource(StringResources.continue_button),
                    onClick = onContinueClicked
                )
            )
        }
    }
}

/**
 * Entry point of the Consent Introduction screen, wrapped in the app theme.
 */
@Composable
public fun ConsentIntroductionRoute(model: ConsentIntroductionViewModel = hiltViewModel()) {
    // Because of remember, the same MutableState survives recompositions, starting at false, so
    // the flag passed on is not reset on each redraw.
    val state = remember { mutableStateOf(false) }
    // darkTheme is fixed to false, so this screen always renders in the light theme whatever the
    // system setting.
    FordTheme(darkTheme = false, content = { ScreenComposableLambda(5, state, model)(currentComposer, 0) })
}
