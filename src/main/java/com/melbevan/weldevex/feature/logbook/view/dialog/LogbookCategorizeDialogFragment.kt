/*
 * Lists the logbook categories passed in navigation arguments and closes itself when its view
 * model emits an event. onViewCreated reads the args, registers two observers on the view model's
 * events stream, then attaches the adapter and fills it with the args' items.
 */
package com.melbevan.weldevex.feature.logbook.view.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import com.melbevan.weldevex.lib.model.navigation.LogbookCategoriesListArgs

import logbookbinding.LayoutBottomSheetCategorizeTripBinding as DialogLogbookCategorizeBinding

import lifecycleutils.observe

import logbookadapter.LogbookCategoriesAdapter

import logbookdialog.FeatureDialogFragment
import logbookdialog.LogbookCategorizeDialogFragmentArgs
import logbookdialog.LogbookCategorizeDialogViewModel

import navargs.NavArgsProvider

import navigation.Navigator

class LogbookCategorizeDialogFragment : FeatureDialogFragment() {
    private val viewModel: LogbookCategorizeDialogViewModel by viewModels<LogbookCategorizeDialogViewModelImpl>()
    lateinit var navigator: Navigator
    lateinit var navArgsProvider: NavArgsProvider
    private lateinit var args: LogbookCategoriesListArgs
    /**
     * Lazy so that requireContext runs only on first use, once the fragment is attached.
     */
    private val itemDecoration by lazy { DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) }
    private val adapter by lazy { LogbookCategoriesAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading the provider throws if it was never injected.
        navArgsProvider
        // requireArguments throws when the fragment has no arguments, and args must be set here
        // before submitList reads it below.
        args = LogbookCategorizeDialogFragmentArgs.fromBundle(requireArguments()).args
        // Each event redraws the whole list here and also dismisses the dialog through the next
        // observer.
        viewModel.events.observe(viewLifecycleOwner, Observer { adapter.notifyDataSetChanged() })
        observe(viewModel.events) { dismiss() }
        (binding as DialogLogbookCategorizeBinding).categoriesDialogRecyclerView.adapter = adapter
        adapter.submitList(args.items)
    }

    companion object {
        const val DEFAULT_POSITION = 0;
    }

}
