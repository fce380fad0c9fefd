/*
 * Shows the privacy settings screen and seeds its state from stored preferences. onCreate reads
 * two stored flags from the preferences behind the view model's privacy store and puts them into
 * uiState as a LoadedState. The Compose content passes the scaffold's padding to SettingsListBox.
 * The navigator is found once the view exists. onResume observes events and navigates up on any
 * value.
 */
package com.melbevan.weldevex.feature.settings.privacysettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl
import lifecycleutils.observe as observeLiveData
import navigation.findNavigator
import privacymodel.PrivacySettings
import privacyscreen.BasePrivacySettingsFragment
import privacystore.PrivacyStoreImpl
import routes.Navigator
import storage.PreferencesStorage
import uistate.LoadedState

class PrivacySettingsFragment : BasePrivacySettingsFragment() {
    private lateinit var binding: Navigator
    private val viewModel: PrivacySettingsViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load the stored privacy flags into the screen state
        val store = viewModel.privacyStore as PrivacyStoreImpl
        // Both flags read false when their keys are absent, so a fresh install shows analytics and
        // crash reporting off.
        viewModel.uiState.value = LoadedState(
            PrivacySettings(
                (store.storage as PreferencesStorage).preferences.getBoolean("KEY_ANALYTICS_ENABLED", false),
                (store.storage as PreferencesStorage).preferences.getBoolean("KEY_CRASH_REPORT_ENABLED", false),
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Scaffold { paddingValues ->
                    SettingsListBox(viewModel = viewModel, paddingValues = paddingValues)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit; the events callback below relies on it being set here first.
        binding = findNavigator(requireView())
    }

    override fun onResume() {
        super.onResume()
        // Any value posted to events sends the user back up through the navigator.
        observeLiveData(this, viewModel.events) { binding.navigateUp() }
    }
}
