package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

import logging.AppLog

/** A plain stand-in for the screen's analytics: events are only logged. */
class VehicleHistoryAnalytics {
    fun logEvent(eventName: String) {
        AppLog.d(eventName)
    }
}
