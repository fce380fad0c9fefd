/*
 * Compose UI for a debug settings screen. A route wraps the view-model-driven screen in a light
 * theme, and the content function draws a lazy list only when the UI state holds content. Shared
 * rows show label and value pairs, boolean config entries as checkboxes, a dropdown that picks one
 * config from a list, and a URL text field that can be shown or hidden. Changes are reported
 * upward through callbacks that the caller supplies, either as copied DebugConfigData or as
 * strings, rather than written into the config objects.
 */
package app.debugsettings.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.FordTextComponents
import app.ui.components.SmallSize
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import kotlin.jvm.internal.Ref
import app.debugsettings.ui.DebugSettingsLazyContent as DebugSettingsListContent
import app.debugsettings.ui.ErrorContent as DebugSettingsScreenContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugSettingsContent(
    state: UiState<*, ErrorState>,
    modifier: Modifier,
    onConfigurationChanged: (DebugConfigData) -> Unit,
    onMockServerBaseUrlChanged: (String) -> Unit,
    onImpersonationLoginUrlChanged: (String) -> Unit,
    onUpdateUrlButtonPressed: () -> Unit,
    onFlagChanged: (DebugConfigData) -> Unit,
    resetFeatureFlags: () -> Unit
) {
    // Only UiState.Content draws anything; any other state leaves this composable empty.
    when (state) {
        is UiState.Content -> {
            LazyColumn(
                modifier = modifier
                    .fillMaxHeight()
                    .background(FordTheme.colors.screenBackground)
            ) {
                with(state) {
                    // The list content is built from the state plus the callbacks, then invoked
                    // with the LazyColumn receiver so it can add items. The arguments are
                    // positional, so their order must follow its constructor rather than this
                    // function's parameter order.
                    DebugSettingsListContent(
                        this,
                        onConfigurationChanged,
                        onMockServerBaseUrlChanged,
                        onUpdateUrlButtonPressed,
                        onFlagChanged,
                        onImpersonationLoginUrlChanged,
                        resetFeatureFlags
                    )(this@LazyColumn)
                }
            }
        }

        else -> {
            //no-op
        }
    }
}

@Composable
fun DebugSettingsRoute(
    model: DebugSettingsViewModel = hiltViewModel()
) {
    // Forces the light palette whatever the system setting is, then builds the screen content from
    // the view model and invokes it to emit the UI.
    FordTheme(darkTheme = false) {
        DebugSettingsScreenContent(model, 1)()
    }
}

@Composable
fun LabelValueRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.bodyLarge,
        )

        // The weighted spacer takes all leftover width, which pushes the value to the end of the
        // row while the label stays at the start.
        Spacer(Modifier.weight(1f))

        Text(
            text = value,
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun ConfigDropdown(items: List<DebugConfigData>, onConfigurationChanged: (DebugConfigData) -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }

    // Selection is derived, not stored: the first item whose value is true is shown as selected.
    // Items must hold at least one such entry for the lookup below to succeed.
    var selectedIndex = items.indexOfFirst { debugConfigData -> debugConfigData.value }

    Box(
    ) {
        ButtonComposables.SelectableButton(
            ButtonArgs(
                text = items[selectedIndex].name,
                onClick = { isExpanded.value = true },
                buttonSize = SmallSize.SMALL
            )
        )

        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
            modifier = Modifier
                .wrapContentWidth()
                .background(FordTheme.colors.menuBackground)
        ) {
            // The menu content gets the shared expanded flag so it can close the menu itself. It
            // also gets a new IntRef holding the current index on each recomposition.
            DropdownMenuContent(
                allConfigs = items,
                onConfigSelected = onConfigurationChanged,
                index = Ref.IntRef().apply { element = selectedIndex },
                isVisible = isExpanded
            ).run { invoke() }
        }
    }
}

@Composable
fun DebugConfigRow(debugConfigData: DebugConfigData, callback: (DebugConfigData) -> Unit) {
    // The checkbox shows the incoming value. A toggle reports a copy of the entry carrying the new
    // value through callback, and the original object stays unchanged.
    var checked = debugConfigData.value
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = { newValue ->
                    checked = newValue
                    callback(debugConfigData.copy(value = newValue))
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = FordTheme.colors.checkedColor,
                    uncheckedColor = FordTheme.colors.uncheckedColor,
                    checkmarkColor = FordTheme.colors.checkmarkColor
                )
            )

            Spacer(Modifier.width(8.dp))

            Text(
                text = debugConfigData.name,
                color = FordTheme.colors.textColor,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
fun ImpersonationUrlField(
    debugConfigData: DebugConfigData,
    callback: (DebugConfigData) -> Unit,
    impersonationLoginUrl: String,
    onUrlChanged: (String) -> Unit
) {
    // Expansion is seeded once from the entry's value. After that it follows checkbox toggles
    // through onExpandChange, not later changes to debugConfigData.
    val isExpanded = remember { mutableStateOf(debugConfigData.value) }
    val scrollState = remember { mutableStateOf(ScrollState(0)) }

    // Keyed on callback, so a new callback from the caller replaces the wrapper. The wrapper
    // updates expansion before it forwards the entry.
    val onExpandChange = remember(callback) {
        { data: DebugConfigData ->
            isExpanded.value = data.value
            callback(data)
        }
    }
    DebugConfigRow(debugConfigData, onExpandChange)
    // The URL field exists only while expanded. For example, unchecking the row sets isExpanded to
    // false and removes the field.
    if (isExpanded.value) {
        Box(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        ) {
            val modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState.value)
            val colors = FordTextComponents.textFieldColors()
            val onValueChange = remember(onUrlChanged) {
                { url: String -> onUrlChanged(url) }
            }

            // Controlled field: it always displays impersonationLoginUrl, so typed text appears
            // only after the caller passes the updated string back. It is a single line that
            // scrolls horizontally for long URLs.
            TextField(
                value = impersonationLoginUrl,
                onValueChange = onValueChange,
                modifier = modifier,
                label = { Text(text = "Impersonation login URL") },
                maxLines = 1,
                colors = colors
            )
        }
    }
}
