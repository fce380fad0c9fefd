package mainui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/**
 * The main screen's activity: its fragments show or hide the bottom navigation and open the wallbox
 * charging flow through it. The view models come from [viewModelFactory] once it is injected.
 */
abstract class BaseActivity : FragmentActivity() {

    var viewModelFactory: ViewModelProvider.Factory? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory ?: super.defaultViewModelProviderFactory

    abstract fun setBottomNavigationVisible(showNavView: Boolean)

    abstract fun openWallboxCharging(params: WallBoxChargingArgs)
}
