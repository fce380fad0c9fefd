package com.melbevan.weldevex.feature.logbook.details.view

import com.melbevan.weldevex.lib.model.logbook.Trip

/** The odometer reading at the trip's start, in whole units; 0 when unknown. */
val Trip.startMileage: Long get() = startPoint.odometer?.toLong() ?: 0L

/** The odometer reading at the trip's end, in whole units; 0 when unknown. */
val Trip.endMileage: Long get() = endPoint.odometer?.toLong() ?: 0L

/** The time the trip started. */
val Trip.startTime: String get() = startPoint.time

/** The time the trip ended. */
val Trip.endTime: String get() = endPoint.time
