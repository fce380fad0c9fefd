package com.melbevan.weldevex.feature.settings.units.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.components.LoadingOverlay
import app.units.ui.UnitSettings
import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import unitsmodel.UnitSettings as UnitsData
import unitsvm.UnitsViewModel
import uistate.LoadingViewState

/**
 * The driver's units as the view model last loaded them, with the loading overlay while they
 * load. The view model stores no choice, so a tap only marks the row.
 */
@Composable
fun SettingsUnitsView(viewModel: UnitsViewModel) {
    val state by (viewModel as UnitsViewModelImpl).unitsFlow.collectAsState(viewModel.currentUnitsState)
    val units = state.data as UnitsData
    FordTheme(false) {
        Box(Modifier.fillMaxSize().background(FordTheme.colors.background)) {
            UnitSettings(
                UnitScreenState(units.pressureUnit, units.distanceUnit),
                Modifier,
                onPressureClick = {},
                onDistanceClick = {},
            )
            if (state is LoadingViewState<*>) {
                LoadingOverlay()
            }
        }
    }
}
