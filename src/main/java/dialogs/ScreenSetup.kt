package dialogs

import androidx.fragment.app.Fragment
import mainui.BaseActivity

/** Readies the main screen for a full-screen fragment: the bottom navigation is hidden. */
fun prepareScreen(fragment: Fragment) {
    (fragment.activity as? BaseActivity)?.setBottomNavigationVisible(false)
}
