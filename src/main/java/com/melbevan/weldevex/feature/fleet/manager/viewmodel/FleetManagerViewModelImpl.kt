/*
 * Holds an empty view model that carries no state or logic.
 */
package com.melbevan.weldevex.feature.fleet.manager.viewmodel

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class FleetManagerViewModelImpl @Inject constructor() : ViewModel()
