/*
 * Shows the logbook entry list with its category filter and navigates to entry details. Each start
 * wires the binding and adapters. If the repository cache holds no logbook it shows loading and
 * calls init; otherwise it rebuilds the list from the cached logbook. It then applies one-shot
 * navigation results and a notification launch flag, and may refresh the vehicle badge. View model
 * observers and back-stack result observers are registered once, behind observersAdded.
 * navigateToDetails chooses a shared-element card transition when the tapped card is on screen,
 * and updateSelectionState decides from the current list whether merging is offered.
 */
package com.melbevan.weldevex.feature.logbook.view

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import bindingholder.BindingHolder
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.base.extensions.observeResult
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.navigation.LogbookDetailsArgs
import datapresence.DataNotPresentType
import filtering.LogbookFilterManager
import fragmentext.getNavigationResult
import lifecycleutils.observe
import fragmentext.setNavigationResult
import mainui.BaseActivity as HostActivity
import java.io.Serializable
import listadapter.ListState
import logbookadapter.LogbookCategoriesAdapter
import logbookadapter.LogbookEntriesAdapter
import logbookbinding.FragmentLogbookBinding
import logbookfilter.EntryListItem
import logbookfilter.FilterCategory
import pg.FilterState as LogbookFilter
import logbookstate.EntryDetails
import logbookstate.LogbookBadgeState
import logbookstate.LogbookDisplayedState
import logbookviewmodel.LogbookViewModel
import logbookstate.MergeAvailable
import logbookstate.MergeUnavailable
import logbookui.CardTransition
import logbookui.buildLogbookItems
import logbookview.BaseLogbookFragment
import logbookview.LogbookFragmentCallback
import logbookview.LogbookFragmentObserver
import observers.ViewModelErrorObserver
import repository.LogbookRepositoryImpl
import tracking.EventTracker
import transition.ListTransition

class LogbookFragment : BaseLogbookFragment() {

    private val viewModelLazy = viewModels<LogbookViewModelImpl>()
    private var binding: BindingHolder? = null
    private lateinit var navController: NavController
    /**
     * One guard covers both groups of observers; it turns true only at the end of the first
     * onStart.
     */
    private var observersAdded = false

    private val entriesAdapter = lazy(LogbookFragmentCallback(this, 0))
    private val categoriesAdapter = lazy(LogbookFragmentCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions start as list transitions; navigateToDetails may replace them with card
        // transitions before leaving.
        enterTransition = ListTransition()
        exitTransition = ListTransition()
    }

    override fun onStart() {
        super.onStart()
        navController = requireView().findNavController()
        // The enter transition is held back. When the adapter has no items it is released at once;
        // otherwise it is not released in this method.
        postponeEnterTransition()

        if ((entriesAdapter.value as LogbookEntriesAdapter).itemCount == 0) {
            startPostponedEnterTransition()
        }

        (getBinding() as FragmentLogbookBinding).vm = viewModel

        if (!observersAdded) {
            observeViewModelLiveDatas()
        }

        with(entriesAdapter.value as LogbookEntriesAdapter) {
            clickListener = LogbookFragmentCallback(this@LogbookFragment, 2)
        }

        with(getBinding() as FragmentLogbookBinding) {
            recyclerView.adapter = entriesAdapter.value as LogbookEntriesAdapter
            filterRecyclerView.adapter = categoriesAdapter.value as LogbookCategoriesAdapter
        }

        (requireActivity() as HostActivity).setBottomNavigationVisible(true)

        val logbookViewModel = viewModel as LogbookViewModelImpl
        val logbookHolder = logbookViewModel.logbookHolder as LogbookRepositoryImpl

        when {
            // A null cached logbook means nothing has been loaded yet, so loading is shown and the
            // view model's init is called.
            logbookHolder.cache.logbook == null -> {
                logbookViewModel.showLoading()
                logbookViewModel.init()
            }

            else -> {
                logbookHolder.cache.logbook?.let { updateLogbook ->
                    val entriesState = logbookViewModel.entriesState
                    val currentState = entriesState.value as ListState?
                    updateLogbook.logbookConfig?.categories
                        ?.also {
                            // Rebuilds the items from the cached logbook and its categories,
                            // keeping the rest of the current ListState. With no current state,
                            // copy is skipped and null is posted.
                            entriesState.postValue(currentState?.copy(buildLogbookItems(updateLogbook, it)))
                        }
                        ?: kotlin.run {
                            (logbookViewModel.eventTracker as EventTracker)
                                .trackEvent("LogbookEmptyCategoriesFromCache", HashMap())
                            // A cached logbook without categories is tracked as an event and
                            // reported as background data not present.
                            logbookViewModel.onDataNotPresent(DataNotPresentType.BACKGROUND)
                        }
                } ?: kotlin.run {
                    logbookViewModel.logbookDisplayedState.postValue(LogbookDisplayedState.Empty)
                    logbookViewModel.onDataNotPresent(DataNotPresentType.BACKGROUND)
                }

                // When a logbook is cached, this branch always ends by loading the displayed
                // entries and clearing the error.
                logbookViewModel.loadDisplayedEntries()
                logbookViewModel.clearError()
            }
        }

        // Each navigation result is read and then reset to false, so it fires only on the next
        // start after it was set. A missing result counts as false.
        val shouldTriggerResult = (getNavigationResult(this, "key_filter_result") as Boolean?)
            .also { setNavigationResult(this, "key_filter_result", false) }
            ?: false

        val shouldRefreshBadge = (getNavigationResult(this, "key_should_refresh_badge") as Boolean?)
            .also { setNavigationResult(this, "key_should_refresh_badge", false) }
            ?: false

        val launchFromNotification = arguments
            ?.getBoolean("key_from_notification")
            ?: false

        // The argument is cleared after it is read, so a later start with the same arguments does
        // not repeat the notification handling.
        arguments?.putBoolean("key_from_notification", false)

        if (launchFromNotification) {
            val filterManager = logbookViewModel.filterManager as LogbookFilterManager
            val filterStore = filterManager.store
            // Searches the current filter for a category with id U that is already selected; the
            // change below runs only when none is found.
            val uncategorisedSelected = filterStore.filterState?.categories
                ?.firstOrNull { it.category.id == "U" && it.selected }
            if (uncategorisedSelected == null) {
                val uncategorisedName = filterManager.resources.getString(R.string.uncategorised)
                // Built with the localised uncategorised name and no children, and used only for
                // the comparison below.
                val selection = listOf(FilterCategory(Category("U", uncategorisedName, emptyList()), false))
                val filter = filterStore.filterState
                // Each existing FilterCategory is changed in place. Its selected becomes whether
                // it equals an element of selection, as decided by FilterCategory equality. A
                // store without a filter keeps null.
                filterStore.filterState = if (filter != null) {
                    // A new filter object wraps the changed categories and keeps the old date
                    // range; a filter whose categories are null gets an empty list.
                    LogbookFilter(
                        filter.categories?.map { filterCategory ->
                            filterCategory.selected = selection.contains(filterCategory)
                            filterCategory
                        } ?: emptyList(),
                        filter.dateRange
                    )
                } else {
                    null
                }
            }
        }

        if (shouldTriggerResult || launchFromNotification) {
            // A filter result and a notification launch both make the view model apply the filter.
            logbookViewModel.filterTriggered()
        }

        // The badge is re-posted only when requested and when the cache holds vehicle details,
        // whose vehicle id goes into LogbookBadgeState.
        if (shouldRefreshBadge) {
            (logbookViewModel.logbookHolder as LogbookRepositoryImpl).cache.vehicleDetails?.let { vehicleDetails ->
                logbookViewModel
                    .logbookBadgeState
                    .postValue(LogbookBadgeState(vehicleDetails.vehicleId))
            }
        }

        if (!observersAdded) {
            // Both results are read from the back stack entry that is current at the first start,
            // and each key has its own observer.
            observeResult(this, "key_dialog_menu_result", navController.currentBackStackEntry, LogbookFragmentObserver(this, 1))
            observeResult(this, "key_dialog_categorize_result", navController.currentBackStackEntry, LogbookFragmentObserver(this, 0))
            observersAdded = true
        }
    }

    private fun observeViewModelLiveDatas() {
        val logbookViewModel = viewModel as LogbookViewModelImpl
        observe(this, logbookViewModel.screenState, LogbookFragmentObserver(this, 2))
        observe(this, logbookViewModel.apiErrorState(), ViewModelErrorObserver(this, 21, viewModel))
        observe(this, logbookViewModel.snackbarState(), LogbookFragmentObserver(this, 3))
        observe(this, logbookViewModel.logbookBadgeState, LogbookFragmentObserver(this, 4))
        observe(this, logbookViewModel.mergeEvent, LogbookFragmentObserver(this, 5))
        observe(this, logbookViewModel.entriesState, LogbookFragmentObserver(this, 6))
        observe(this, logbookViewModel.categoryFilterState, LogbookFragmentObserver(this, 7))
        observe(this, logbookViewModel.logbookDisplayedState, LogbookFragmentObserver(this, 8))
    }

    val viewModel: LogbookViewModel
        get() = viewModelLazy.value

    fun navigateToDetails(details: EntryDetails) {
        // The position becomes a view only when its view holder is currently laid out; an
        // off-screen or missing position leaves viewGroup null.
        val positionView = details.position?.toInt()?.let {
            (getBinding() as FragmentLogbookBinding).recyclerView.findViewHolderForAdapterPosition(it)?.itemView
        }
        val viewGroup = positionView?.findViewById<ViewGroup>(R.id.item_entry_card)

        if (viewGroup != null) {
            // A found card gets card transitions for leaving and returning. Otherwise list
            // transitions are set again, replacing any card transitions chosen on an earlier
            // visit.
            exitTransition = CardTransition(1, 0)
            reenterTransition = CardTransition(1, 0)
        } else {
            reenterTransition = ListTransition()
            exitTransition = ListTransition()
        }

        val navController = navController
        // Throws IllegalStateException when the fragment has no view, before any navigation
        // happens.
        requireView()

        val args = LogbookDetailsArgs(
            details.entry,
            details.category,
            details.isReverted,
            viewGroup?.transitionName ?: ""
        )
        val extras = if (viewGroup != null) {
            // The card is paired with its own transition name as the shared element; without a
            // card, no shared elements are passed.
            FragmentNavigatorExtras(viewGroup to viewGroup.transitionName)
        } else {
            FragmentNavigatorExtras()
        }

        val bundle = Bundle()
        // The args go under logbookDetailsArgs, as Parcelable when the class implements it and
        // otherwise as Serializable. A class with neither throws UnsupportedOperationException
        // before navigating.
        if (Parcelable::class.java.isAssignableFrom(LogbookDetailsArgs::class.java)) {
            bundle.putParcelable("logbookDetailsArgs", args)
        } else {
            if (!Serializable::class.java.isAssignableFrom(LogbookDetailsArgs::class.java)) {
                throw UnsupportedOperationException(
                    LogbookDetailsArgs::class.java.name
                        .plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            bundle.putSerializable("logbookDetailsArgs", args as Serializable)
        }

        navController.navigate(R.id.direction_logbook_to_details, bundle, null, extras)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Merging is offered when a list exists and either merge availability is unrestricted or
         * the list holds at least two entry items. Three entry items give MergeAvailable, while
         * one entry item gives MergeUnavailable unless availability is unrestricted. With no list
         * state, MergeUnavailable is posted.
         */
        @JvmStatic
        fun updateSelectionState(fragment: LogbookFragment) {
            val logbookViewModel = fragment.viewModel as LogbookViewModelImpl
            val items = (logbookViewModel.entriesState.value as ListState?)?.items
            val canMerge = if (items != null) {
                logbookViewModel.mergeAvailability.isUnrestricted() ||
                        items.filterIsInstance<EntryListItem>().size >= 2
            } else {
                false
            }
            when {
                canMerge -> logbookViewModel.mergeEvent.postValue(MergeAvailable)
                else -> logbookViewModel.mergeEvent.postValue(MergeUnavailable)
            }
        }
    }
}
