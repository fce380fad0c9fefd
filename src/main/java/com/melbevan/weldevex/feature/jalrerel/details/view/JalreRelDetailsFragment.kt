/*
 * Shows details for one JalreRel item, either from data passed in the navigation arguments or by
 * fetching it by vehicle id. setupView connects the toolbar back button and swipe refresh to this
 * fragment, binds the view model into the layout and registers observers on the view model's
 * details, retry, visibility and error live data. Only after that are the arguments read, the
 * vehicle id stored on the view model and one of the two paths started. The observers are
 * therefore in place before fetchVehicle or showJalreRelState runs.
 */
package com.melbevan.weldevex.feature.jalrerel.details.view

import adbluebinding.JalreRelDetailsBinding
import adbluefragment.JalreRelDetailsFragmentArgs
import adbluefragment.JalreRelObserver
import adbluefragment.BaseDetailsFragment
import adbluefragment.NavigateBackListener
import adbluemodel.JalreRelFetchCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl
import navargs.NavArgsProvider
import navigator.ScreenNavigator
import lifecycleutils.observe
import refreshaction.SwipeRefreshAction
import viewnavigation.findScreenNavigator
import visibility.AdBlueVisibilityObserver

class JalreRelDetailsFragment : BaseDetailsFragment<JalreRelDetailsBinding>() {
  private val viewModel: JalreRelDetailsViewModelImpl by viewModels()
  private lateinit var navigator: ScreenNavigator

  /**
   * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var navArgsProvider: NavArgsProvider

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    navigator = findScreenNavigator(requireView())
  }

  override fun setupView() = with(binding) {
    toolbar.setNavigationOnClickListener(
      toolbar.HideKeyboardAndGoBackListener(
        activity = requireActivity(),
        appNavigator = NavigateBackListener(this@JalreRelDetailsFragment, 0)
      )
    )
    // The layout's viewModel variable gets the same instance whose live data is observed below.
    viewModel = this@JalreRelDetailsFragment.viewModel
    refreshLayout.setOnRefreshListener(SwipeRefreshAction(2, this@JalreRelDetailsFragment))
    with(this@JalreRelDetailsFragment.viewModel) {
      // All four observers are registered before the fetch or show calls at the end of this
      // method.
      observe(
        viewLifecycleOwner,
        detailsLiveData,
        JalreRelObserver(this@JalreRelDetailsFragment, 0)
      )
      observe(
        viewLifecycleOwner,
        retryLiveData,
        JalreRelObserver(this@JalreRelDetailsFragment, 1)
      )
      observe(
        viewLifecycleOwner,
        visibilityLiveData,
        AdBlueVisibilityObserver(this@JalreRelDetailsFragment, 8, this)
      )
      observe(
        viewLifecycleOwner,
        errorLiveData,
        JalreRelObserver(this@JalreRelDetailsFragment, 2)
      )
    }

    // navArgsProvider has to be set before the view is set up
    val vehicleArgs = with(navArgsProvider) {
      // requireArguments throws IllegalStateException when the fragment has no arguments bundle;
      // jalreRelArgs itself may be null, which the safe calls below handle.
      JalreRelDetailsFragmentArgs.fromBundle(requireArguments()).jalreRelArgs
    }
    val jalreRel = vehicleArgs?.jalreRel
    // Falls back to an empty string when the args or their vehicleId are null, so with no args at
    // all fetchVehicle is called with "".
    this@JalreRelDetailsFragment.viewModel.vehicleId = vehicleArgs?.vehicleId ?: ""
    // Without JalreRel data in the args it is fetched by vehicle id. Otherwise the passed data is
    // shown and tracked directly, and the fetch path does not track here.
    if (jalreRel == null) {
      this@JalreRelDetailsFragment.viewModel.fetchVehicle(
        this@JalreRelDetailsFragment.viewModel.vehicleId,
        JalreRelFetchCallback(this@JalreRelDetailsFragment.viewModel, 0)
      )
    } else {
      this@JalreRelDetailsFragment.viewModel.showJalreRelState(jalreRelModel = jalreRel)
      this@JalreRelDetailsFragment.viewModel.trackScreenViewed(jalreRelData = jalreRel)
    }
  }

  companion object {
    private const val DEFAULT_FLAG = 0
  }
}
