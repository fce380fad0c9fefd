package consent.ui

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.R
import com.google.android.material.datepicker.MaterialDatePicker

// Shared click listener: mode tells what the target is and how a click is handled
class ClickHandler(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 needs a no-argument function, mode 1 NavDirections, any other mode a
        // MaterialDatePicker; a mismatched target throws ClassCastException.
        when (mode) {
            0 -> (target as () -> Unit).invoke()
            1 -> Navigation.findNavController(view).navigate(target as NavDirections)
            else -> (target as MaterialDatePicker<*>).requireView().findViewById<View>(R.id.mtrl_picker_header_toggle)!!.performClick()
        }
    }
}
