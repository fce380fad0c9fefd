package com.melbevan.weldevex.feature.base.extensions

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to [action]. kind tells which screen callback the instance was
 * built for.
 */
class ActionHandler<T>(
    @JvmField val kind: Int,
    private val action: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
