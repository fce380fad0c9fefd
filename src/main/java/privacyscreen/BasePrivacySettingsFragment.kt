package privacyscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mainui.MainScreenFragment

/** The base of the privacy settings screen: the screen builds its view from the inflater and container alone. */
abstract class BasePrivacySettingsFragment : MainScreenFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)
}
