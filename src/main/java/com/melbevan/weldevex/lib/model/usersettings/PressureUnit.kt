package com.melbevan.weldevex.lib.model.usersettings

/** The same unit as the driver settings one. */
typealias PressureUnit = com.melbevan.weldevex.lib.model.driversettings.PressureUnit
