package com.melbevan.weldevex.feature.vehicle.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import bindingutils.bindScreen
import com.melbevan.weldevex.feature.vehicle.health.viewmodel.FleetModeVehicleDetailsViewModel
import vehicle.details.compose.FleetModeVehicleDetailsScreen as VehicleHealthDetailsScreen
import healthdefaults.vehicleDetailsArgs
import healthfragments.VehicleDetailsFragmentBase
import healthviewmodel.VehicleHealthViewModel
import javax.inject.Inject
import lifecycleutils.observe
import navargs.NavArgsProvider
import screenbinding.ScreenBinding

/**
 * Shows the details screen for a fleet vehicle with sub items such as
 * oil life, JalreRel and tyre pressure.
 */
class VehicleDetailsFragment : VehicleDetailsFragmentBase() {

	@Inject
    lateinit var navArgsProvider: NavArgsProvider

	private var binding: ScreenBinding? = null

	/**
	 * Declared as the shared interface, but created as the fleet mode implementation and scoped to
	 * this fragment.
	 */
	private val viewModel: VehicleHealthViewModel by viewModels<FleetModeVehicleDetailsViewModel>()

	companion object {
		const val DEFAULT_VALUE = 0
	}

	/**
	 * Create the compose view holding the screen.
	 */
	override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is a Compose view. As a transition group it moves as one unit in
        // fragment transitions.
        return ComposeView(requireContext()).apply {
            isTransitionGroup = true
            setContent {
                VehicleHealthDetailsScreen()
            }
        }
	}

	/**
	 * When the view is created and ready for interaction.
     */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// requireView is only safe once onCreateView has returned a view, which holds by this
		// point.
		binding = bindScreen(requireView())
	}

	/**
	 * Observes the view model's navigation events and loads the vehicle
	 * passed in the fragment arguments.
     */
	override fun setUpScreen() {
		setBackButtonVisible(true)
		setUpToolbar()
		// requireArguments throws when the fragment was created without arguments.
		viewLifecycleOwner.observe(viewModel.navigation) { event -> navigate(event) }
		// Reading the lateinit provider fails early when it was not injected.
		viewModel.updateVehicle(navArgsProvider.let { vehicleDetailsArgs(requireArguments()).vehicle })
	}
}
