/*
 * A Fragment property delegate that holds a value only for the fragment's current view lifecycle.
 * Setting the value registers the delegate on that lifecycle, onDestroy drops the value, and any
 * read after that throws IllegalStateException.
 */
package com.melbevan.weldevex.feature.base.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

internal class AutoClearedValue<T : Any> : DefaultLifecycleObserver {

    private var value: T? = null

    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        return value ?: throw IllegalStateException(
            "Trying to call an auto-cleared value outside of the view lifecycle."
        )
    }

    operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        // viewLifecycleOwner throws when there is no view, so a set must happen while the view
        // exists; removing before adding keeps a single registration across repeated sets.
        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)

        this.value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
