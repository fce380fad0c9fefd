/*
 * Runs the VIN search screen. onCreate copies the navigation arguments into the search view model,
 * seeds its vin text when the arguments carry a non-empty VIN, and starts observing results.
 * setupViews binds the view model to the layout and wires the results list, search key and back
 * handling. It also observes the navigation, error, result and dialog streams. Camera permission
 * results are passed to the view model as granted or denied. navController is only set in
 * onViewCreated, so navigation callbacks need the view to exist.
 */
package com.melbevan.weldevex.feature.association.vinassociation.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.r_2
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.VehicleSearchViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import divider.DividerDecorator
import javax.inject.Inject
import navargs.NavArgsProvider
import navigation.NavigationController
import navigation.navigateBack
import navigationlookup.NavigationLookup
import lifecycleutils.observe
import permissions.PermissionsManager
import searchargs.SearchArgsReader
import searchscroll.SearchScrollListener
import vehiclesearch.VehicleSearchViewModel
import vehiclesearchbinding.FragmentVehicleSearchBinding
import vinassociationbinding.FragmentVehicleSearchBindingImpl
import vehiclesearchresults.VehicleSearchAdapter
import vehiclesearchview.BaseVehicleSearchFragment

@AndroidEntryPoint
class VehicleSearchFragment : BaseVehicleSearchFragment() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var dividerDecorator: DividerDecorator

    private lateinit var navController: NavigationController

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    private val viewModel: VehicleSearchViewModel by viewModels<VehicleSearchViewModelImpl>()

    private val resultsAdapter by lazy { VehicleSearchAdapter() }

    private val vehicleSearchAdapter by lazy { VehicleSearchAdapter() }

    override fun setupViews() {
        // Registered with viewLifecycleOwner, so the back callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, r_2(4, this))
        val binding = requireBinding() as FragmentVehicleSearchBinding
        val searchViewModel = requireViewModel()
        // hands the view model to the data binding and schedules a rebind
        val bindingImpl = binding as FragmentVehicleSearchBindingImpl
        bindingImpl.viewModelVariable = searchViewModel
        // The dirty flag is raised under the binding's own lock. Property 4 is then announced and
        // a rebind is requested, so the newly set view model reaches the layout.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 8L
        }
        bindingImpl.notifyPropertyChanged(4)
        bindingImpl.requestRebind()
        // Any item click calls onVehicleSelected without passing the clicked item.
        vehicleSearchAdapter.onItemClick = { requireViewModel().onVehicleSelected() }
        val adapter = vehicleSearchAdapter
        val resultsCarousel = binding.resultsCarousel
        resultsCarousel.adapter = adapter
        val decorator = dividerDecorator
        // The injected divider decorator is told to skip the last item before it is added to the
        // list.
        decorator.showLastDivider = false
        resultsCarousel.addItemDecoration(decorator)
        resultsCarousel.addOnScrollListener(SearchScrollListener(1, this))
        // Only the keyboard search action triggers a search and reports the event as handled.
        // Other actions return false so their default handling proceeds.
        binding.vinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requireViewModel().onSearch()
                true
            } else {
                false
            }
        }
        val observedViewModel = requireViewModel()
        val impl = observedViewModel as VehicleSearchViewModelImpl
        // All four observers are tied to viewLifecycleOwner. Error and dialog events are answered
        // by dismissing them, and any searchResults change redraws the whole list.
        observe(viewLifecycleOwner, impl.navAction) { navController.navigateBack() }
        observe(viewLifecycleOwner, impl.errorEvents()) { observedViewModel.dismissError() }
        observe(viewLifecycleOwner, impl.searchResults) { vehicleSearchAdapter.notifyDataSetChanged() }
        observe(viewLifecycleOwner, impl.dialogEvents()) { requireViewModel().dismissDialog() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 100 is handled, and a non-empty result whose first entry is 0 counts
        // as granted. The view model decides what follows either outcome.
        permissionsManager.let {
            val onGranted = { requireViewModel().onCameraPermissionGranted() }
            val onDenied = { requireViewModel().onCameraPermissionDenied() }
            if (requestCode == 100) {
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    onGranted()
                } else {
                    onDenied()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModels delegate creates the view model on this first access.
        val searchViewModel = requireViewModel()
        // the provider has to be injected before the arguments are read
        navArgsProvider.let {
            val fragmentArgs = SearchArgsReader.fromBundle(requireArguments())
            val impl = searchViewModel as VehicleSearchViewModelImpl
            val vehicleSearchArgs = fragmentArgs.args
            impl.vehicleSearchArgs = vehicleSearchArgs
            val vin = vehicleSearchArgs.vin
            val searchText = impl.vin
            // A blank VIN in the arguments leaves the current vin value untouched.
            if (vin.isNotEmpty()) {
                searchText.value = vin
            }
            // observeForever has no lifecycle, so resultsObserver keeps receiving vin changes
            // until it is removed.
            searchText.observeForever(impl.resultsObserver)
        }
    }

    /**
     * Detaching the adapter requires the binding to exist.
     */
    fun clearAdapter() {
        (requireBinding() as FragmentVehicleSearchBinding).resultsCarousel.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavigationLookup.find(requireView())
    }

    /**
     * Returns the view model typed as the interface. Code that needs its LiveData fields casts it
     * to VehicleSearchViewModelImpl.
     */
    fun requireViewModel(): VehicleSearchViewModel = viewModel
}
