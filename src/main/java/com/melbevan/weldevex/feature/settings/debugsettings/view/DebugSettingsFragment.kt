/*
 * Shows the debug settings screen as Compose content inside the fragment's view, backed by
 * DebugSettingsViewModelImpl. The navigator is looked up once the view exists. Each time the
 * fragment resumes, it asks the view model to reset the stored settings.
 */
package com.melbevan.weldevex.feature.settings.debugsettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl
import debugscreen.BaseDebugSettingsFragment
import navigation.findNavigator
import routes.Navigator

class DebugSettingsFragment : BaseDebugSettingsFragment() {
    private lateinit var binding: Navigator

    private val viewModel: DebugSettingsViewModelImpl by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // DebugSettings gets padding from the dp_16 dimension resource.
                Scaffold { innerPadding ->
                    DebugSettings(viewModel, PaddingValues(dimensionResource(id = R.dimen.dp_16)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavigator needs the created view, so it runs here and not in onCreateView; binding
        // is lateinit and must not be read before this line.
        binding = findNavigator(requireView())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the reset repeats each
        // time the screen comes back.
        viewModel.resetSettings()
    }
}
