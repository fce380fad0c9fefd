package com.melbevan.weldevex.feature.tyre.pressure.view

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the tyre pressure screen: its content is the data-bound layout fragment_tyre_pressure,
 * and [bindViewModel] runs once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding> :
    DataBoundScreenFragment<B>(R.layout.fragment_tyre_pressure, bindsLifecycle = false) {

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as PelsaVoFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        bindViewModel()
    }

    /** Binds the view model to the screen's views. */
    abstract fun bindViewModel()
}
