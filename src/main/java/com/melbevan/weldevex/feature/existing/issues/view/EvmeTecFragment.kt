/*
 * Shows the issues screen. setUpViews builds a list adapter from the injected section view model
 * and adapter provider. It hands that adapter and the fragment's view model to the data binding,
 * wires the toolbar back button, subscribes the fragment to four view model streams and then
 * starts a checklist fetch. The navigation controller is looked up in onViewCreated and is read
 * only later, when the back lambda runs. The adapter lives only as long as the view and is dropped
 * in onDestroyView.
 */
package com.melbevan.weldevex.feature.existing.issues.view

import adapters.AdapterProvider

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModelImpl

import evmetec.EvmeTecViewModel

import existingissuesui.EvmeTecFragmentBase

import issueitems.IssueItemListener

import issuesbinding.EvmeTecBinding
import issuesbinding.EvmeTecBindingImpl

import issueslist.IssuesListAdapter
import issueslist.IssuesListConfig

import javax.inject.Inject

import lifecycleutils.observe

import navigation.NavigationController

import navigationlookup.NavigationLookup

import screensetup.ScreenSetup

import sections.SectionItemViewModel

import toolbarnav.NavigationClickListener

class EvmeTecFragment : EvmeTecFragmentBase() {

    @Inject
    lateinit var sectionItemViewModel: SectionItemViewModel

    @Inject
    lateinit var adapterProvider: AdapterProvider

    /**
     * Nullable so the adapter can be released with the view; each setUpViews call builds a new
     * one.
     */
    var listPresenter: IssuesListAdapter? = null

    lateinit var navController: NavigationController

    val viewModel by viewModels<EvmeTecViewModelImpl>()

    override fun onDestroyView() {
        // Dropped so the fragment keeps no adapter past the view that used it.
        listPresenter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavigationLookup.findController(requireView())
    }

    override fun setUpViews() {
        ScreenSetup.prepare(this)
        val binding = getBinding() as EvmeTecBinding

        listPresenter = IssuesListAdapter(
            IssuesListConfig(
                sectionItemViewModel,
                getIssuesViewModel(),
                adapterProvider,
                IssueItemListener(getIssuesViewModel())
            )
        )

        // binds the view model and the list adapter and requests a rebind for each
        val bindingImpl = binding as EvmeTecBindingImpl
        bindingImpl.viewModel = getIssuesViewModel()
        // The flag is OR-ed in under the binding's lock, so bits already set, or set by other
        // threads, are not lost.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x10L
        }
        bindingImpl.T(4)
        bindingImpl.s0()
        bindingImpl.adapter = listPresenter
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 8L
        }
        bindingImpl.T(1)
        bindingImpl.s0()

        // Reads navController when the lambda runs, not now, so onViewCreated must have set it
        // before any back click.
        val onBack = { navController.popBackStack() }
        val activity = requireActivity()
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(NavigationClickListener(toolbar, activity, onBack))

        val viewModelImpl = getIssuesViewModel() as EvmeTecViewModelImpl
        // All four streams are observed with the view lifecycle as owner. The section state handler
        // also receives the view model.
        observe(viewLifecycleOwner, viewModelImpl.errorEvents) { it.handle(this) }
        observe(viewLifecycleOwner, viewModelImpl.stateEvents) { it.handle(this) }
        observe(viewLifecycleOwner, viewModelImpl.getSectionState()) { it.handle(this, viewModelImpl) }
        observe(viewLifecycleOwner, viewModelImpl.getErrors()) { it.handle(this) }

        (getIssuesViewModel() as EvmeTecViewModelImpl).fetchChecklist()
    }

    /**
     * Exposes the fragment-scoped view model through its interface; the first call creates it
     * through the viewModels delegate.
     */
    fun getIssuesViewModel(): EvmeTecViewModel = viewModel
}
