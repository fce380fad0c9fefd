package com.melbevan.weldevex.feature.oil.life.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melbevan.weldevex.R
import mainui.BaseActivity

/**
 * The base of the oil life screen: its content is the data-bound layout fragment_oil_life, and
 * [setupViews] runs once the view exists. Its view models come from the main screen's factory.
 */
abstract class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory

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
