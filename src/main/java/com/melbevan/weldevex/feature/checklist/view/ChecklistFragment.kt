/*
 * Shows the checklist screen as a RecyclerView-based fragment. It fades in and out, resolves a
 * navigator once its view exists and, in `setupViews`, builds a fresh adapter from injected
 * dependencies plus the view model. It then binds the adapter and view model to the layout and
 * wires the toolbar navigation click. Messages, loading, continue state, API errors and error
 * state are observed against the view lifecycle, and one back-press callback is registered. The
 * adapter reference is dropped in `onDestroyView`, so it lives no longer than the view.
 */
package com.melbevan.weldevex.feature.checklist.view

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels

import checklistadapter.ChecklistAdapter
import checklistadapter.ChecklistAdapterDependencies

import checklistmodel.ChecklistViewModel

import checklistusecase.UseCaseProvider

import checklistview.ChecklistBaseFragment
import checklistview.ChecklistClickAction
import checklistview.ChecklistObserver

import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModelImpl
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar

import dispatcher.CoroutineDispatchers

import lifecycleutils.observe

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import navigation.ScreenNavigator

import navigationutil.findNavigator

import observer.ApiErrorObserver

import provider.AdapterProvider

import screen.BackPressActions

import screenhost.MainScreenHost
import screenhost.prepareScreen

import sectionitem.SectionItemViewModel

import toolbarnav.NavigationClickListener as ToolbarNavigationListener

import transition.FadeTransition

class ChecklistFragment : ChecklistBaseFragment() {
    @Inject
    lateinit var sectionItemViewModel: SectionItemViewModel

    @Inject
    lateinit var setChecklistSectionQuestionUseCase: UseCaseProvider

    @Inject
    lateinit var updateReportedIssueStateUseCase: UseCaseProvider

    @Inject
    lateinit var coroutineContext: CoroutineContext

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    @Inject
    lateinit var adapterProvider: AdapterProvider

    /**
     * Set in `setupViews` and cleared in `onDestroyView`; null while no view exists.
     */
    var checklistAdapter: ChecklistAdapter? = null

    /**
     * Kept so a repeated `setupViews` can remove the earlier callback before adding a new one.
     */
    var backPressedCallback: OnBackPressedCallback? = null

    var navigator: ScreenNavigator? = null

    /**
     * Fragment-scoped instance created as `ChecklistViewModelImpl` but used only through the
     * `ChecklistViewModel` interface.
     */
    val viewModel: ChecklistViewModel by viewModels<ChecklistViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = FadeTransition()
        exitTransition = FadeTransition()
    }

    override fun onDestroyView() {
        // Cleared before `super` so the fragment holds no adapter once its view is torn down.
        checklistAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the created view, so the navigator stays null until this runs.
        navigator = findNavigator(requireView())
    }

    override fun setupViews() {
        prepareScreen(this)

        checklistAdapter = ChecklistAdapter(
            ChecklistAdapterDependencies(
                sectionItemViewModel,
                setChecklistSectionQuestionUseCase,
                updateReportedIssueStateUseCase,
                coroutineContext,
                viewModel,
                dispatchers,
                adapterProvider,
            )
        )

        binding.apply {
            checklistViewModel = viewModel
            // The qualified `this@ChecklistFragment` is required here, because inside `apply` a
            // bare `checklistAdapter` names the binding's own property.
            checklistAdapter = this@ChecklistFragment.checklistAdapter
            // With no item animator, list updates redraw in place without change animations.
            rvChecklist.itemAnimator = null
            val onNavigationClick = ChecklistClickAction(this@ChecklistFragment, 3)
            val activity = requireActivity()
            val toolbar: FCSToolbar = toolbar
            toolbar.setNavigationOnClickListener(ToolbarNavigationListener(toolbar, activity, onNavigationClick))
        }
        viewModel.run {
            // The same observer class handles each stream, told apart only by the integer passed
            // to it. Using `viewLifecycleOwner` ends each observation when the view is destroyed.
            observe(viewLifecycleOwner, messageEvents, ChecklistObserver(this@ChecklistFragment, 0))
            observe(viewLifecycleOwner, isLoadingFlag, ChecklistObserver(this@ChecklistFragment, 1))
            observe(viewLifecycleOwner, canContinue, ChecklistObserver(this@ChecklistFragment, 2))
            observe(viewLifecycleOwner, apiErrorEvent(), ApiErrorObserver(this@ChecklistFragment, 13, this))
            observe(viewLifecycleOwner, errorState(), ChecklistObserver(this@ChecklistFragment, 3))
        }

        // Removing the previous callback keeps repeated setup from stacking several back handlers.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressActions.checklist
        )
        (requireActivity() as MainScreenHost).showToolbar(true)
    }
}
