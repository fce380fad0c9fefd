package navutil

import androidx.fragment.app.FragmentActivity
import nav.ViewHelper

/** The helper that carries out a settings screen's events over [activity]. */
fun findViewHelper(activity: FragmentActivity): ViewHelper = ViewHelper(activity)
