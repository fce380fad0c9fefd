package com.melbevan.weldevex.feature.base.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The base of the app's screens. Once the view exists, [onViewCreated] runs the screen's set-up
 * hooks, so in a screen that overrides [onViewCreated] and calls super first, the hooks run before
 * the screen's own code after that call.
 */
abstract class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setUp()
    }

    /** Starts observing the screen's view model. */
    open fun setupObservers() {
    }

    /** Sets the screen up: observers, back handling and the first load. */
    open fun setUp() {
    }

    /**
     * Hands the screen's view model to its layout binding. This base holds no binding, so a screen
     * with one overrides this; a screen without a view model passes null.
     */
    open fun bindViewModel(viewModel: Any?) {
    }
}
