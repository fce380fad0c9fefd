package com.melbevan.weldevex.lib.model.vehiclehealth

/** The pressure of one tyre: the same model as PelsaVo. */
typealias TyreInfo = PelsaVo
