/*
 * Shows the logbook filter screen with two chip lists, one for filters and one for sort options,
 * whose taps pass the tapped index to the view model. Each filterStateLive emission resubmits both
 * lists, while a categoriesLive change redraws the filter chips. Only the toolbar apply item
 * commits changes: it calls applyChanges and then navigates back. Toolbar back and system back
 * leave without applying.
 */
package com.melbevan.weldevex.feature.logbook.filter.view

import adapters.ChipListAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl
import filterbinding.FragmentLogbookFilterBinding
import filterview.LogbookFilterBaseFragment
import filterviewmodel.LogbookFilterViewModel
import androidx.navigation.Navigation.findNavController as fragmentNavController
import navigation.Navigator
import lifecycleutils.observe

/**
 * Fragment for displaying and managing logbook filters.
 *
 * This fragment allows users to apply filters to their logbook records.
 * It interacts with [LogbookFilterViewModel] to update the filter state
 * and refresh the UI accordingly.
 */
class LogbookFilterFragment : LogbookFilterBaseFragment() {

  companion object {
    const val DEFAULT_FILTER_INDEX = 0
  }

  val viewModel: LogbookFilterViewModel by viewModels<LogbookFilterViewModelImpl>()

  lateinit var navController: Navigator

  /**
   * Lazy, so each adapter is built once per fragment instance on first use and then reused by
   * every later binding.
   */
  private val sortAdapter by lazy {
    ChipListAdapter { itemIndex ->
      (viewModel as LogbookFilterViewModelImpl)
        .selectSortingOption(itemIndex)
    }
  }

  private val filterListAdapter by lazy {
    ChipListAdapter { itemIndex ->
      (viewModel as LogbookFilterViewModelImpl)
        .selectFilter(itemIndex)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // bindViews reads navController only inside click and back callbacks, so it is looked up when
    // those fire, after this assignment.
    navController = fragmentNavController(requireView())
  }

  override fun bindViews() {

    // Tied to the view's lifecycle, so the callback is removed with it; system back leaves
    // without applying changes, like the toolbar back.
    requireActivity().onBackPressedDispatcher
      .addCallback(viewLifecycleOwner) { navigateBackWithBackstack(navController) }

    (viewBindings as FragmentLogbookFilterBinding).also {
      it.vm = viewModel
    }

    with((viewBindings as FragmentLogbookFilterBinding).toolbar) {

      val onBackListener = {
        navigateBackWithBackstack(navController)
      }

      setupDefaultNavigationListener(onBackListener, activity = requireActivity())
    }

    (viewBindings as FragmentLogbookFilterBinding).also {
      it.filterList.adapter = filterListAdapter
    }

    with(viewModel) {
      // Each emission reattaches both adapters before submitting the lists. The safe cast skips
      // that step if the binding is not this type, but the lists are still submitted.
      observe(viewLifecycleOwner, (viewModel as LogbookFilterViewModelImpl).filterStateLive) { newFilterState ->
        (viewBindings as? FragmentLogbookFilterBinding)?.let { binding ->
          binding.sortList.adapter = sortAdapter
          binding.filterList.adapter = filterListAdapter
        }

        filterListAdapter.submitList(newFilterState.filters)
        sortAdapter.submitList(newFilterState.filterSortChoices)
      }

      // The emitted value is ignored; any change redraws all filter chips.
      observe(viewLifecycleOwner, (viewModel as LogbookFilterViewModelImpl).categoriesLive) { _ ->
        filterListAdapter.notifyDataSetChanged()
      }
    }

    with((viewBindings as FragmentLogbookFilterBinding).toolbar) {

      fun onApplyChanges(@IdRes itemId: Int) {
        // Other menu item ids are ignored.
        if (itemId == R.id.item_apply_changes) {
          (viewModel as LogbookFilterViewModelImpl).applyChanges()
          // Changes are applied first, so they reach the view model before this screen is popped.
          navigateBackWithBackstack(navController)
        }
      }

      setupMenu(R.menu.logbook_filter_menu, menuItemListener = ::onApplyChanges)
    }
  }
}
