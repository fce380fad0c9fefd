/*
 * Renders a settings screen with two dropdowns, one for the app language and one for the app
 * theme. AccessibilityScreen collects the view model's state with lifecycle awareness and keeps
 * each dropdown's open flag in saveable state. It passes these and the model to an imported
 * content builder and runs the builder's result inside a light theme. LanguageAndThemeSection
 * holds no state of its own: it reads and flips the flags its caller supplies and hands each map's
 * callbacks to DropdownField, keyed by display labels.
 */
package app.compose.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.AppResources.StringResources
import app.checklist.ui2.ScreenContentLambda as Content
import app.ui.components.DropDownSelectionData
import app.ui.components.DropdownField
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import java.util.Locale

/**
 * The expanded flags belong to the caller, so they last only as long as the caller keeps them. The
 * maps become label-keyed maps through associate, so if two keys produce the same label, the later
 * entry replaces the earlier one.
 */
@Composable
fun LanguageAndThemeSection(
    appThemeTitleRes: Int,
    languageState: Locale,
    appThemeDropDownItems: Map<Int, () -> Unit>,
    languageDropDownItems: Map<Locale, () -> Unit>,
    isAppThemeDropDownItemExpanded: MutableState<Boolean>,
    isLanguageDropDownItemExpanded: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FordTheme.colors.background)
            .padding(start = 32.dp, end = 32.dp)
    ) {
        Text(
            modifier = Modifier
                .padding(top = 72.dp, bottom = 16.dp)
                .wrapContentWidth(),
            text = "Language selector",
            style = MaterialTheme.typography.titleMedium,
            color = FordTheme.colors.titleText
        )
        // Labels use the default locale's wording. For example, Locale("fr", "CA") shown in
        // English becomes "French Canada", and a locale with no country becomes "French " with a
        // trailing space. The selected text shows only the language, so it need not match any list
        // label.
        DropdownField(
            args = DropDownSelectionData(
                expanded = isLanguageDropDownItemExpanded.value,
                onClick = { isLanguageDropDownItemExpanded.value = !isLanguageDropDownItemExpanded.value },
                selectedOption = languageState.displayLanguage,
                listItems = languageDropDownItems.entries.associate {
                    "${it.key.displayLanguage} ${it.key.displayCountry}" to it.value
                }
            ),
        )
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            text = "Adjusting this language setting will change the language of the app.",
            style = MaterialTheme.typography.bodySmall,
            color = FordTheme.colors.bodyText,
        )
        Text(
            modifier = Modifier
                .padding(top = 72.dp, bottom = 16.dp)
                .wrapContentWidth(),
            text = stringResource(StringResources.App_Theme),
            style = MaterialTheme.typography.titleMedium,
            color = FordTheme.colors.titleText
        )
        // Theme keys are string resource ids, resolved to text during composition. Two ids that
        // resolve to the same text collapse into one entry.
        DropdownField(
            args = DropDownSelectionData(
                expanded = isAppThemeDropDownItemExpanded.value,
                onClick = { isAppThemeDropDownItemExpanded.value = !isAppThemeDropDownItemExpanded.value },
                selectedOption = stringResource(appThemeTitleRes),
                listItems = appThemeDropDownItems.entries.associate { stringResource(it.key) to it.value }
            ),
        )
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            text = stringResource(StringResources.Dark_light_description),
            style = MaterialTheme.typography.bodySmall,
            color = FordTheme.colors.bodyText
        )
    }
}

@Composable
fun AccessibilityScreen(
    model: AccessibilityViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen does not collect
    // updates while stopped.
    val state = model.state.collectAsStateWithLifecycle()
    // rememberSaveable keeps each flag across configuration changes and recreation. Both dropdowns
    // start closed.
    val isLanguageDropDownExpanded = rememberSaveable { mutableStateOf(false) }
    val isAppThemeDropDownExpanded = rememberSaveable { mutableStateOf(false) }

    // darkTheme = false forces the light palette whatever the system setting is.
    FordTheme(darkTheme = false) {
        // The builder's result is invoked at once by the trailing parentheses. The argument order,
        // with the theme flag before the language flag, must match the builder's parameters,
        // because both flags share one type and a swap would still compile.
        Content(
            1,
            model,
            isAppThemeDropDownExpanded,
            isLanguageDropDownExpanded,
            state
        )()
    }
}
