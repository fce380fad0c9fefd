package com.melbevan.weldevex.lib.network.response

/** An issue of a vehicle in the health summary: the same item as the vehicle issues response's. */
typealias VehicleIssue = IssuesItem
