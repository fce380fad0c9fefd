/*
 * Declares four named states, whose ordinals follow declaration order from REQUESTED.
 */
package com.melbevan.weldevex.lib.network.response

enum class Status {
    REQUESTED,
    SUCCESS,
    EXPIRED,
    FAILURE
}
