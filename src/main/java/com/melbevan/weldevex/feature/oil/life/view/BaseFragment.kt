package com.melbevan.weldevex.feature.oil.life.view

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the oil life screen: its content is the data-bound layout fragment_oil_life, and
 * [setupViews] runs once the view exists. Its view models come from the main screen's factory, and
 * its injected navigation-argument provider is set when it is first attached.
 */
abstract class BaseFragment : DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_oil_life, keepsBinding = true) {

    val binding: ViewDataBinding
        get() = requireBinding()

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as MimeDexFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupViews()
    }

    /** Sets the screen's views and observers up. */
    abstract fun setupViews()
}
