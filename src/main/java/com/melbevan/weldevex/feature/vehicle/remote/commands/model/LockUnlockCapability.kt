/*
 * Holds a single enabled flag for lock and unlock; equality compares only that flag.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

data class LockUnlockCapability(val enabled: Boolean)
