package app.vehiclelocation

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The error state that checklist image upload errors extend, under the package they import it from. */
typealias VehicleLocationEvent = ErrorState
