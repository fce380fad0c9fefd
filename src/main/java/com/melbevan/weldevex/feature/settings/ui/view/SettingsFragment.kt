/*
 * Builds and shows the main settings list. onCreate assembles the items from feature flags and
 * reads the display name from the profile cache. It publishes both through the view model's
 * settings flow and logs a view event. onViewCreated finds the view helper. onStart registers
 * event and dialog observers once, then shows the bottom navigation. The view model and the
 * profile provider's store are cast to concrete types, so any other implementation fails with
 * ClassCastException.
 */
package com.melbevan.weldevex.feature.settings.ui.view

import analytics.logEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModelImpl

import lifecycleutils.observe

import nav.ViewHelper

import navutil.findViewHelper

import settingsitems.AboutItem
import settingsitems.FeedbackItem
import settingsitems.PrivacyPolicyItem
import settingsitems.PrivacySettingsItem
import settingsitems.ProfileItem
import settingsitems.SettingsItem
import settingsitems.SettingsScreenState
import settingsitems.SignOutItem
import settingsitems.TermsAndConditionsItem
import settingsitems.UnitsItem

import settingsview.Hilt_SettingsFragment

import settingsvm.SettingsViewModel

import app.profile.UserProfileDataCache as UserProfileStore

class SettingsFragment : Hilt_SettingsFragment() {
    lateinit var viewHelper: ViewHelper
    private var observersAdded = false

    private val viewModel: SettingsViewModel by viewModels<SettingsViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settingsViewModel = viewModel as SettingsViewModelImpl
        val settingsRepository = settingsViewModel.settingsRepository
        val items = mutableListOf<SettingsItem>(
            UnitsItem,
            PrivacySettingsItem,
            TermsAndConditionsItem,
            PrivacyPolicyItem,
            AboutItem
        )
        val featureConfig = settingsRepository.featureConfig
        if (featureConfig.isProfileEnabled()) {
            // Inserted at index 0 so that the profile entry comes first. With all three flags on,
            // the order is Profile, Units, PrivacySettings, TermsAndConditions, PrivacyPolicy,
            // About, Feedback, SignOut.
            items.add(0, ProfileItem)
        }
        if (featureConfig.isFeedbackEnabled()) {
            items.add(FeedbackItem)
        }
        if (featureConfig.isSignOutEnabled()) {
            items.add(SignOutItem)
        }
        val userName = (settingsViewModel.profileProvider.store as UserProfileStore).profile.displayName()
        // toList passes the flow a read-only copy, so later changes to items cannot reach the
        // published state.
        settingsViewModel.settingsFlow.value = SettingsScreenState(userName, items.toList())
        logEvent(settingsViewModel.appConfig, "profile screen viewed")
        setupTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        ComposeView(requireContext()).apply {
            isTransitionGroup = true
            setContent {
                SettingsView(viewModel as SettingsViewModelImpl)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHelper = findViewHelper(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Clears the screen name on every start, not only the first one.
        setScreenName(null)
        val settingsViewModel = viewModel as SettingsViewModelImpl
        if (!observersAdded) {
            observe(settingsViewModel.settingsState) { event ->
                viewHelper.handleEvent(event)
            }
            observe(settingsViewModel.dialogEvents()) { dialog ->
                viewHelper.handleDialog(dialog)
            }
            observersAdded = true
        }

        // Sits outside the once-only block, so the bottom navigation is shown again each time this
        // screen returns to the foreground.
        setBottomNavVisible(true)
    }
}
