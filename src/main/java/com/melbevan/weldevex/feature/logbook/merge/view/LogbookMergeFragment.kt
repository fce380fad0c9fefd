/*
 * Hosts the logbook merge screen. Once the view exists it keeps the navigation controller. On each
 * start it wires the binding, toolbar, entry list and back handling to the view model, then builds
 * the entry list from the cached logbook or reports an empty state. The back callback and the
 * LiveData observers are registered only on the first start, guarded by observersAdded, while
 * binding and adapter wiring repeat on every start. The view model is obtained lazily through
 * viewModels and exposed as the LogbookMergeViewModel interface, but this class casts it back to
 * LogbookMergeViewModelImpl to reach its state holders.
 */
package com.melbevan.weldevex.feature.logbook.merge.view

import android.os.Bundle
import android.view.View
import androidx.activity.r_2
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl
import lifecycleutils.observe
import mergeadapter.LogbookMergeAdapter
import mergebinding.FragmentLogbookMergeBinding
import mergemodel.LogbookMergeViewModel
import mergemodel.MergeEmptyState
import mergemodel.MergeLoadingState
import mergeui.BaseLogbookMergeFragment
import mergeui.MergeFragmentCallback
import mergeui.MergeFragmentObserver
import observers.ViewModelErrorObserver
import repository.LogbookRepositoryImpl
import toolbarnav.NavigationClickListener

class LogbookMergeFragment : BaseLogbookMergeFragment() {

    private val viewModelLazy = viewModels<LogbookMergeViewModelImpl>()
    private lateinit var navController: NavController
    /**
     * Becomes true after the first onStart, so stopping and restarting the fragment does not
     * register the back callback or the observers a second time.
     */
    private var observersAdded = false

    /**
     * Each adapter is created by its callback on the first read of value; the integer passed to
     * the callback tells the two apart.
     */
    private val headerAdapter = lazy(MergeFragmentCallback(this, 0))
    private val entryAdapter = lazy(MergeFragmentCallback(this, 1))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is lateinit, so it must not be read before onViewCreated has run.
        navController = requireView().findNavController()
    }

    override fun onStart() {
        super.onStart()
        if (!observersAdded) {
            // The fragment is passed as lifecycle owner, so the dispatcher calls this callback
            // only while the fragment is started and drops it when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, r_2(7, this))
        }

        (getBinding() as FragmentLogbookMergeBinding).vm = viewModel

        (getBinding() as FragmentLogbookMergeBinding).apply {
            toolbar.setNavigationOnClickListener(
                NavigationClickListener(
                    toolbar,
                    requireActivity(),
                    MergeFragmentCallback(this@LogbookMergeFragment, 4)
                )
            )
            // The lazy creates the adapter once, but attaching it to the RecyclerView and setting
            // its click listener happen again on every start.
            with(entryAdapter.value as LogbookMergeAdapter) {
                entryRecyclerView.adapter = this
                clickListener = MergeFragmentCallback(this@LogbookMergeFragment, 2)
            }
        }

        if (!observersAdded) {
            observeViewModelLiveDatas()
            observersAdded = true
        }

        val mergeViewModel = viewModel as LogbookMergeViewModelImpl
        // The entries are read straight from the repository cache; a null logbook or null data
        // leads to the empty branch below.
        val logbookData = (mergeViewModel.logbookHolder as LogbookRepositoryImpl).cache.logbook?.logbookData
        if (logbookData != null) {
            val nextPage = logbookData.nextTripId
            // The flag is true only when a next trip id exists and is not -1: nextTripId 42 gives
            // true, while null or -1 gives false. buildEntryItems passes it into the ListState it
            // publishes.
            mergeViewModel.buildEntryItems(logbookData.entries, nextPage != null && nextPage != -1L)
            mergeViewModel.updateSelectionEnabled()
        } else {
            // With no cached data the loading state first gets MergeLoadingState(false) and then
            // MergeEmptyState, so the empty state is the last value observers see.
            mergeViewModel.loadingState.i(MergeLoadingState(false))
            mergeViewModel.loadingState.i(MergeEmptyState)
        }
    }

    private fun observeViewModelLiveDatas() {
        val mergeViewModel = viewModel as LogbookMergeViewModelImpl
        observe(this, mergeViewModel.loadingState, MergeFragmentObserver(this, 0))
        observe(this, mergeViewModel.snackbarState(), MergeFragmentObserver(this, 1))
        observe(this, mergeViewModel.apiErrorState(), ViewModelErrorObserver(this, 20, viewModel))
        observe(this, mergeViewModel.contentState, MergeFragmentObserver(this, 2))
    }

    val viewModel: LogbookMergeViewModel
        get() = viewModelLazy.value

    companion object {
        const val DEFAULT_MODE = 0
    }
}
