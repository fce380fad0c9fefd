/*
 * Renders the settings screen. SettingsScreen gets its view model through Hilt and collects that
 * view model's UI state inside the app theme. It then passes the state and two view-model
 * references to SettingsContent, which draws a full-size background box holding a LazyColumn.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.checklist.ui2.ViewModelActionReference
import app.lambdas.ViewModelFunctionReference
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun SettingsScreen(model: SettingsViewModel = hiltViewModel()) {
    FordTheme(false) {
        // Collecting as state recomposes SettingsContent each time the view model's uiState emits
        // a new value.
        val state by model.uiState.collectAsState()
        SettingsContent(
            state = state,
            onSettingsItemClicked = ViewModelFunctionReference(model, 20),
            onLogoutClicked = ViewModelActionReference(model, 17)
        )
    }
}

@Composable
fun SettingsContent(
    state: SettingsUiState,
    onSettingsItemClicked: ViewModelFunctionReference,
    onLogoutClicked: ViewModelActionReference
) {
    Box(
        modifier = Modifier
            .background(color = FordTheme.colors.background)
            .fillMaxSize()
    ) {
        // The LazyColumn body passes its LazyListScope receiver to the lambda that DispatchLambda
        // builds from the state, both click references and the number 3.
        LazyColumn(content = { DispatchLambda(state, onSettingsItemClicked, 3, onLogoutClicked)(this) })
    }
}
