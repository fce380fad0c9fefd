package adbluefragment

import androidx.fragment.app.Fragment

/** A screen's back action, chosen by [kind]: 0 hands a back press to the activity. */
class NavigateBackListener(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
