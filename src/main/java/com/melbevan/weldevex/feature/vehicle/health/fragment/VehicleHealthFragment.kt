package com.melbevan.weldevex.feature.vehicle.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import bindingutils.bindScreen
import com.melbevan.weldevex.feature.vehicle.health.viewmodel.VehicleHealthViewModelImpl
import healthfragments.VehicleHealthFragmentBase
import healthscreen.HealthViewModel as VehicleHealthViewModel
import lifecycleutils.observe
import screenbinding.ScreenBinding
import vehicle.details.compose.DriverVehicleDetailsScreen as VehicleHealthInfoScreen

/**
 * Shows the vehicle health screen.
 */
class VehicleHealthFragment : VehicleHealthFragmentBase() {

    companion object {
        @Suppress("MagicNumber")
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view model of the vehicle health screen.
     */
    val viewModel: VehicleHealthViewModel by viewModels<VehicleHealthViewModelImpl>()

    private var binding: ScreenBinding? = null

    /**
     * Create the compose view holding the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // As a transition group, the Compose view moves as one unit during fragment transitions.
        return ComposeView(requireContext()).apply {
            isTransitionGroup = true
            setContent {
                VehicleHealthInfoScreen()
            }
        }
    }

    /**
     * When the view is created and ready for interaction.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindScreen(requireView())
    }

    /**
     * Observes the view model's events and loads the vehicle.
     */
    override fun setUpScreen() {
        setUpToolbar()
        // The title is cleared after the toolbar is set up, so this screen shows no toolbar text.
        setToolbarTitle(null)
        setBackButtonVisible(true)
        viewModel.run {
            viewLifecycleOwner.observe(controlEvents) { event -> showControlEvent(event) }
            viewLifecycleOwner.observe(navigation) { event -> navigate(event) }
            // Inside run, this is the view model, so it is passed along with each error.
            viewLifecycleOwner.observe(apiErrors) { error -> showApiError(error, this) }
            viewLifecycleOwner.observe(networkErrors) { error -> showNetworkError(error) }
        }
        // All observers are attached before loading starts, so events raised by the load have a
        // subscriber.
        viewModel.updateVehicle()
    }

    /**
     * Let the view model know the screen has gone into a paused state.
     */
    override fun onPause() {
        super.onPause()
        // The view model is told only after the base class has handled the pause.
        viewModel.pause()
    }

    /**
     * Hands the fragment arguments to the view model once, then clears them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // This runs every time the view is destroyed. Clearing afterwards means later calls get an
        // empty bundle, so the same arguments are acted on only once. Arguments that are null
        // reach restoreState as null.
        viewModel.restoreState(arguments)
        arguments?.clear()
    }
}
