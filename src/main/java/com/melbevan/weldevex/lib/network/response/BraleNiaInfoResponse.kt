package com.melbevan.weldevex.lib.network.response

/** A vehicle of the vehicle history: the same response as VehicleResponse. */
typealias BraleNiaInfoResponse = VehicleResponse
