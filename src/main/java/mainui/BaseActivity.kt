package mainui

import androidx.lifecycle.ViewModelProvider
import app.main.HiltBaseActivity
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/**
 * The main screen's activity: its fragments show or hide the bottom navigation and open the wallbox
 * charging flow through it. Its fields and view model factory come from [HiltBaseActivity]; the
 * splash screen takes its view models from [viewModelFactory], which is the activity's own factory
 * unless another one is set.
 */
abstract class BaseActivity : HiltBaseActivity() {

    var viewModelFactory: ViewModelProvider.Factory? = null
        get() = field ?: defaultViewModelProviderFactory

    abstract fun setBottomNavigationVisible(showNavView: Boolean)

    abstract fun openWallboxCharging(params: WallBoxChargingArgs)
}
