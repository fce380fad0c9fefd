package adbluefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melbevan.weldevex.R

/**
 * The base of the diesel exhaust fluid details screen: its content is the data-bound layout
 * fragment_jalrerel_details, and [setupView] runs once the view exists.
 */
abstract class BaseDetailsFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jalrerel_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /** Sets the screen's views, observers and first load up. */
    abstract fun setupView()
}
