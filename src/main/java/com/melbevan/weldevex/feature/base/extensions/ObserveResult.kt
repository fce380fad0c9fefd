package com.melbevan.weldevex.feature.base.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/**
 * Hands the result stored under [key] on [backStackEntry] to [callback] each time the entry resumes
 * with one; the observer is detached when [fragment]'s view is destroyed.
 */
fun observeResult(fragment: Fragment, key: String, backStackEntry: NavBackStackEntry?, callback: (Any?) -> Unit) {
    val observer = DialogObserver(backStackEntry, key, callback)
    backStackEntry?.lifecycle?.addObserver(observer)
    fragment.viewLifecycleOwner.lifecycle.addObserver(RemoveObserverOnDestroy(observer, backStackEntry))
}
