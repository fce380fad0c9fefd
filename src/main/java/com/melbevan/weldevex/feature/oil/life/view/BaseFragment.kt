package com.melbevan.weldevex.feature.oil.life.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the oil life screen: its content is the data-bound layout fragment_oil_life, and
 * [setupViews] runs once the view exists. Its view models come from the main screen's factory, and
 * its injected navigation-argument provider is set when it is first attached.
 */
abstract class BaseFragment : MainScreenFragment() {

    lateinit var binding: ViewDataBinding

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as MimeDexFragment).navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_oil_life, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Sets the screen's views and observers up. */
    abstract fun setupViews()
}
