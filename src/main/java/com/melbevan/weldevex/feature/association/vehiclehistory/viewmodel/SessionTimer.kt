package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

/** The vehicle association session: how many steps it took and when it started. */
class SessionTimer {
    var count: Int = 0

    var startTime: Long = 0L
}
