/*
 * Shows the newer checklist screen with Compose. `onCreate` starts checklist creation, and
 * `onCreateView` returns a ComposeView that renders `NewChecklistContent` for this fragment.
 * `setupContent` configures the toolbar, observes navigation and API-error events, registers back
 * handling and finally calls `submitChecklist`.
 */
package com.melbevan.weldevex.feature.checklist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import checklistmodel.NewChecklistViewModel

import checklistview.ComposeContentProvider
import checklistview.NewChecklistContent

import com.melbevan.weldevex.feature.checklist.viewmodel.NewChecklistViewModelImpl

import eventobserver.NavigationEventObserver

import lifecycleutils.observe

import navigation.ScreenNavigator

import navigationutil.findNavigator

import observer.ApiErrorObserver

import screen.BackPressActions

class NewChecklistFragment : ComposeContentProvider() {

    var navigator: ScreenNavigator? = null

    val viewModel: NewChecklistViewModel by viewModels<NewChecklistViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateChecklist()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Makes the whole ComposeView move as one unit during fragment transitions instead of
            // as separate children.
            isTransitionGroup = true
            setContent {
                NewChecklistContent(this@NewChecklistFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved from the created view, so it is null before this point.
        navigator = findNavigator(requireView())
    }

    override fun setupContent() {
        setupToolbar(null)
        viewModel.run {
            observe(navigationEvents, NavigationEventObserver(3, this@NewChecklistFragment))
            observe(apiErrorEvent(), ApiErrorObserver(this@NewChecklistFragment, 14, this))
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressActions.newChecklist)
        setToolbarVisible(true)
        // Runs only after the observers above are attached, so the events it triggers have
        // listeners.
        viewModel.submitChecklist()
    }
}
