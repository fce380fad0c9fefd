/*
 * Shows the notification settings as Compose content and ties the view model's LiveData streams to
 * navigation. The navigator is found in onViewCreated, before onResume, which registers the
 * observers that use it. The first resume registers the three observers once. Every resume then
 * asks the view model to reload the notification settings.
 */
package com.melbevan.weldevex.feature.settings.notifications.view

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
import com.melbevan.weldevex.feature.settings.notifications.viewmodel.NotificationsViewModelImpl
import lifecycleutils.observe as observeLiveData
import navigation.findNavigator
import notificationscreen.BaseNotificationsFragment
import routes.Navigator

class NotificationsFragment : BaseNotificationsFragment() {
    private lateinit var binding: Navigator
    /**
     * Set once the three observers are registered, so later resumes do not register them again.
     */
    private var observersAdded = false
    private val viewModel: NotificationsViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a0()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            // Makes the ComposeView act as one unit during fragment transitions.
            isTransitionGroup = true
            setContent {
                Scaffold { innerPadding ->
                    NotificationSettingsList(
                        viewModel,
                        PaddingValues(dimensionResource(id = R.dimen.dp_16))
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before onResume, because the observer callbacks registered there call
        // binding.navigateUp().
        binding = findNavigator(requireView())
    }

    override fun onResume() {
        super.onResume()
        // Plain events and error events both leave the screen. Authorization errors only dismiss
        // the error and keep the user here. The observers are added on the first resume only.
        if (!observersAdded) {
            observeLiveData(this, viewModel.events) { binding.navigateUp() }
            observeLiveData(this, viewModel.authorizationErrors()) { viewModel.dismissError() }
            observeLiveData(this, viewModel.errorEvents()) { binding.navigateUp() }
            observersAdded = true
        }
        // Runs on every resume, after the observers exist; the view model first switches its state
        // to loading.
        viewModel.loadNotifications()
    }
}
