/*
 * On each ON_RESUME of the observed lifecycle, checks the given back stack entry's
 * SavedStateHandle for key; a non-null result goes to callback and the key is then removed, so
 * each result is handled once.
 */
package com.melbevan.weldevex.feature.base.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class DialogObserver(
    private val owner: NavBackStackEntry?,
    private val key: String,
    private val callback: (Any?) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && owner?.savedStateHandle?.contains(key) == true) {
            val savedStateHandle = owner.savedStateHandle
            val result = try {
                savedStateHandle.get<Any>(key)
            } catch (e: ClassCastException) {
                savedStateHandle.remove<Any>(key)
                null
            }
            // A stored null is neither delivered nor removed, so contains stays true on later
            // resumes.
            if (result != null) {
                callback(result)
                savedStateHandle.remove<Any>(key)
            }

        }
    }
}
