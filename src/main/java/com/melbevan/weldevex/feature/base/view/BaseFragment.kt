package com.melbevan.weldevex.feature.base.view

import android.os.Bundle
import android.view.View
import com.melbevan.weldevex.feature.association.vehiclehistory.view.VehicleHistoryFragment
import com.melbevan.weldevex.feature.productivity.presentation.view.ProductivityFragment
import com.melbevan.weldevex.feature.privacy.consent.policy.view.ConsentOptionsFragment
import com.google.android.material.transition.MaterialFadeThrough
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the app's screens. Once the view exists, [onViewCreated] runs the screen's set-up
 * hooks, so in a screen that overrides [onViewCreated] and calls super first, the hooks run before
 * the screen's own code after that call.
 */
abstract class BaseFragment : MainScreenFragment() {

    override fun injectFields() {
        // The vehicle history, productivity and consent options screens have an injected field: its provider is
        // unscoped with an empty constructor, so each injection gets a new one.
        (this as? VehicleHistoryFragment)?.navArgsProvider = NavArgsProvider()
        (this as? ProductivityFragment)?.navArgsProvider = NavArgsProvider()
        (this as? ConsentOptionsFragment)?.navArgsProvider = NavArgsProvider()
    }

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

    /** The screen fades through on entering and returning, as the settings screens do. */
    fun setupTransitions() {
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()
    }
}
