package app.matching

import android.view.View
import app.viewsearch.ViewTargetInfo

/** Finds what a tap at an absolute screen position hit inside one view, or null for no hit. */
interface ViewMatcher {
    fun locate(view: View, absoluteCoordinate: Pair<Float, Float>): ViewTargetInfo?
}
