// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.animation

fun interface AnimationListener {
    fun onAnimationStateChanged(state: AnimationState)
}
