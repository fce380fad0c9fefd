/*
 * Hosts the units settings Compose screen. onViewCreated looks up the activity's view helper.
 * onStart adds observers for unit events, API errors and dialogs once, sending each to that
 * helper, and then asks the view model to load units. The view model is cast to UnitsViewModelImpl
 * to reach those streams and the load call.
 */
package com.melbevan.weldevex.feature.settings.units.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl

import lifecycleutils.observe

import nav.ViewHelper

import navutil.findViewHelper

import unitsview.Hilt_UnitsFragment

import unitsvm.UnitsViewModel

class UnitsFragment : Hilt_UnitsFragment() {
    lateinit var viewHelper: ViewHelper
    private var observersAdded = false

    private val viewModel: UnitsViewModel by viewModels<UnitsViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        ComposeView(requireContext()).apply {
            isTransitionGroup = true
            setContent {
                SettingsUnitsView(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHelper = findViewHelper(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val impl = viewModel as UnitsViewModelImpl
        // The once-only flag prevents duplicate observers when onStart runs again on the same
        // fragment instance.
        if (!observersAdded) {
            observe(impl.unitsLiveData) { event -> viewHelper.handleEvent(event) }
            observe(impl.apiErrors()) { error -> viewHelper.handleError(error, viewModel) }
            observe(impl.dialogEvents()) { dialog -> viewHelper.handleDialog(dialog) }
            observersAdded = true
        }
        // Called on every start, unlike the observer setup, so units are reloaded each time the
        // screen becomes visible.
        impl.loadUnits()
    }
}
