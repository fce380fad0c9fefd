/*
 * A lifecycle observer that, on ON_DESTROY of whatever it is attached to, removes observer from
 * the back stack entry's lifecycle; with a null entry it does nothing.
 */
package com.melbevan.weldevex.feature.base.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class RemoveObserverOnDestroy(
    private val observer: LifecycleEventObserver,
    private val owner: NavBackStackEntry?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner?.lifecycle?.removeObserver(observer)
        }
    }
}
