package mo

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The vehicle's health came without the data the screen shows. */
object DataUnavailableError : ErrorState()
