/*
 * Hosts the oil life screen. onCreate reads the navigation arguments once and either hands a
 * supplied MimeDex straight to the view model or asks it to fetch one by vehicle ID. setupViews
 * wires the toolbar, pull-to-refresh and a Compose view to that same view model. It then turns the
 * view model's LiveData signals into leaving the screen, focus, retries and accessibility
 * announcements.
 */
package com.melbevan.weldevex.feature.oil.life.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import oilbinding.FragmentMimeDexBinding
import cj.MimeDexFragmentArgs
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import dagger.hilt.android.AndroidEntryPoint
import oillife.MimeDexViewModel
import lifecycleutils.observe
import javax.inject.Inject
import toolbarnav.NavigationClickListener
import navargs.NavArgsProvider

@AndroidEntryPoint
class MimeDexFragment : BaseFragment() {

    val viewModel: MimeDexViewModel by viewModels<MimeDexViewModelImpl>()

    lateinit var navController: NavController

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fetch and apply calls below exist only on MimeDexViewModelImpl, not on the
        // MimeDexViewModel interface, so the view model is cast to the implementation.
        val impl = viewModel as MimeDexViewModelImpl
        val providedArgs: MimeDexArgs? = navArgsProvider.run {
            MimeDexFragmentArgs.fromBundle(requireArguments())
        }.mimeDexArgs
        val mimeDex = providedArgs?.mimeDex
        // Missing arguments leave the ID empty. The same value is stored on the view model so that
        // later refresh and retry calls fetch the same vehicle.
        val vehicleId = providedArgs?.vehicleId ?: ""
        impl.vehicleId = vehicleId

        // A supplied MimeDex skips the fetch. Otherwise the fetched health data goes through
        // handleVehicleHealth, which reports an error when the data holds no MimeDex.
        if (mimeDex == null) {
            impl.fetchMimeDex(vehicleId) { MimeDexViewModelImpl.handleVehicleHealth(impl, it) }
        } else {
            impl.applyMimeDex(mimeDex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
    }

    override fun setupViews() {
        val binding = binding as FragmentMimeDexBinding
        // The lambda reads navController only when the toolbar is clicked, so onViewCreated must
        // have run by the time of the click, not by the time setupViews runs.
        val backAction: () -> Unit = { navController.popBackStack() }
        val activity = requireActivity()
        val fcsToolbar: FCSToolbar = binding.toolbar
        fcsToolbar.setNavigationOnClickListener(
            NavigationClickListener(fcsToolbar, activity, backAction)
        )

        binding.viewModel = viewModel
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefresh() }

        (this.binding as FragmentMimeDexBinding).composeView.setContent {
            MimeDexRoute(viewModel)
        }

        val mimeDexViewModel = viewModel
        val impl = mimeDexViewModel as MimeDexViewModelImpl
        // Each completion event goes through the activity's back dispatcher, which is the same
        // path the system back button takes.
        viewLifecycleOwner.observe(impl.completeEvent) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewLifecycleOwner.observe(impl.mimeDexState) {
            requireView().requestFocus()
        }
        // Only a true value triggers a retry; false or null is ignored.
        viewLifecycleOwner.observe(impl.dialogState) {
            if (it == true) {
                mimeDexViewModel.retry()
            }
        }
        viewLifecycleOwner.observe(impl.message) {
            requireView().announceForAccessibility(it.toString())
        }
    }
}
