package screenbinding

import android.view.View

/** The view of a screen, bound once the screen's view exists. */
class ScreenBinding(val root: View)
