package com.melbevan.weldevex.feature.tyre.pressure.view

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
 * The base of the tyre pressure screen: its content is the data-bound layout fragment_tyre_pressure,
 * and [bindViewModel] runs once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding> : MainScreenFragment() {

    private var binding: B? = null

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as PelsaVoFragment).navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: B = DataBindingUtil.inflate(inflater, R.layout.fragment_tyre_pressure, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The binding of the current view; throws while there is none. */
    fun requireBinding(): B =
        checkNotNull(binding) { "No binding while the view does not exist" }

    /** Binds the view model to the screen's views. */
    abstract fun bindViewModel()
}
