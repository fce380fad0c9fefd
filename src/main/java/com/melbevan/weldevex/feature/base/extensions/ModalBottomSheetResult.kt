package com.melbevan.weldevex.feature.base.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination

/**
 * Hands the Int a modal bottom sheet posts as the fragment result [key] (under the same key in its
 * bundle) to [onResultApplied] while [fragment]'s view exists. [destination] is the screen's
 * destination when the listener is added.
 */
@Suppress("UNUSED_PARAMETER")
fun addModalBottomSheetResultFragmentListener(
    fragment: Fragment,
    key: String,
    destination: NavDestination?,
    onResultApplied: (Int) -> Unit
) {
    fragment.parentFragmentManager.setFragmentResultListener(key, fragment.viewLifecycleOwner) { _, bundle ->
        onResultApplied(bundle.getInt(key))
    }
}
