/*
 * Hosts the tyre pressure screen and shares its view model with the binding. onCreate reads the
 * navigation arguments and either shows the pressures passed in or fetches vehicle health for the
 * vehicle id. bindViewModel wires toolbar back navigation, swipe-to-refresh, and observers for the
 * pressure unit, errors and loading. navController is only set in onViewCreated, which runs after
 * onCreate.
 */
package com.melbevan.weldevex.feature.tyre.pressure.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navargs.NavArgsProvider
import tyrepressurebinding.FragmentPelsaVoBinding as PelsaVoBinding

@AndroidEntryPoint
class PelsaVoFragment : BaseFragment<PelsaVoBinding>() {

    /**
     * Scoped to this fragment and created on first access, which is in onCreate.
     */
    private val viewModel by viewModels<PelsaVoViewModelImpl>()
    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var navController: NavController

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // Fails fast if the provider was not injected.
            val pelsaVoArgs = navArgsProvider.run {
                // requireArguments throws if the fragment was opened without an arguments bundle.
                PelsaVoFragmentArgs.fromBundle(requireArguments())
            }.pelsaVoArgs
            val tyrePressures = pelsaVoArgs?.tyrePressures

            // Missing arguments leave an empty id, which later fetches and refreshes reuse.
            vehicleId = pelsaVoArgs?.vehicleId ?: ""

            // Null or empty pressures trigger a fetch; a non-empty list is shown without one.
            if(tyrePressures.isNullOrEmpty()) {
                fetchVehicleHealth(vehicleId) { vehicleHealth ->
                    handleVehicleHealth(vehicleHealth)
                }
            }else{
                updateTyrePressures(tyrePressures)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(requireView())
    }

    override fun bindViewModel() {
        val binding = requireBinding()
        val activity = requireActivity()
        // Goes through onBackPressedDispatcher so any registered back callbacks run.
        val backInvoker = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.viewToolbar.apply {
            setNavigationOnClickListener {
                FCSToolbar.hideKeyboardAndGoBack(this, activity, backInvoker)
            }
        }
        binding.viewModel = viewModel

        // Pull-to-refresh refetches using the stored vehicleId.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // _title carries the pressure unit of the first entry, not a screen title.
        viewModel._title.observe(viewLifecycleOwner) {
            onPressureUnitChanged(it)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            onErrorEvent(it, viewModel)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }
}
