/*
 * Hosts the fleet manager Compose screen inside a fragment. B returns a ComposeView whose content
 * is that screen, given the activity-scoped resume-from-background view model. onScreenReady runs
 * the base setup and then shows the bottom navigation.
 */
package com.melbevan.weldevex.feature.fleet.manager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.fleet.compose.FleetManagerOverviewScreen as FleetManagerScreen
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel

import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerViewModelImpl

import fleetmanagerui.FleetManagerFragmentBase

import navigationlookup.NavigationLookup

class FleetManagerFragment : FleetManagerFragmentBase() {

    private val viewModel by viewModels<FleetManagerViewModelImpl>()

    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity.
     */
    private val backgroundViewModel by activityViewModels<OnResumeFromBackgroundViewModel>()

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(S()).apply {
            // Makes fragment transitions treat the Compose view as one unit.
            isTransitionGroup = true
            setContent {
                FleetManagerScreen(onResumeFromBackgroundViewModel = backgroundViewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationLookup.findController(T())
    }

    override fun onScreenReady() {
        setUpViews()
        setBottomNavVisible(true)
    }
}
