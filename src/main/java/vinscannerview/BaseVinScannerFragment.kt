package vinscannerview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment

/**
 * The base of the VIN scanner screen: its content is the data-bound layout fragment_vin_scanner,
 * and [setupViews] runs once the view exists.
 */
abstract class BaseVinScannerFragment :
    DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_vin_scanner, bindsLifecycle = false) {

    override fun onBindingViewCreated() {
        setupViews()
    }

    /** Sets the screen's views up. */
    abstract fun setupViews()
}
