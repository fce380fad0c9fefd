package bindingutils

import android.view.View
import screenbinding.ScreenBinding

/** Binds the screen whose root is [view]. */
fun bindScreen(view: View): ScreenBinding = ScreenBinding(view)
