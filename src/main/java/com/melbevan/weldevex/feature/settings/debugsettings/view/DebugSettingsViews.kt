package com.melbevan.weldevex.feature.settings.debugsettings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/** The environments, then the feature flags, one name a row. */
@Composable
fun DebugSettings(viewModel: DebugSettingsViewModelImpl, contentPadding: PaddingValues) {
    val state by viewModel.settingsFlow.collectAsState()
    FordTheme(false) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(FordTheme.colors.background),
            contentPadding = contentPadding
        ) {
            items(state.data.environments + state.data.flags) { item ->
                Text(
                    text = item.name,
                    color = FordTheme.colors.textPrimary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
