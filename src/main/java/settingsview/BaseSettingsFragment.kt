package settingsview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.transition.MaterialFadeThrough
import mainui.MainScreenFragment

/**
 * The base of the settings screens: the screen builds its view from the inflater and container
 * alone, and takes its view model from the main screen's factory.
 */
abstract class BaseSettingsFragment : MainScreenFragment() {

    /** The name the screen is reported under; null while none is set. */
    var screenName: String? = null
        private set

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    fun setScreenName(name: String?) {
        screenName = name
    }

    /** The screen fades through on entering and returning, as the logbook details do without a shared element. */
    fun setupTransitions() {
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()
    }
}
