package com.melbevan.weldevex.feature.association.vinlocation.view.viewModel

import androidx.lifecycle.ViewModel
import app.navigation5.AppNavigator

/**
 * The VIN location help screen's view model: the screen only shows static pages, so all it does
 * is leave the screen.
 */
class VinLocationViewModel(val appNavigator: AppNavigator) : ViewModel() {

    fun onNavigateBack() {
        appNavigator.navigateBack()
    }
}
