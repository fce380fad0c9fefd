package com.melbevan.weldevex.feature.vehicle.health.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the flow's [value], under the name the vehicle health view model calls. */
internal fun <T> MutableStateFlow<T>.j(value: T) {
    this.value = value
}
