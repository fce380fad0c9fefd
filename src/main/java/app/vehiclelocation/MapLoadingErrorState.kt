package app.vehiclelocation

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The map itself failed to load, as opposed to the vehicle's location.
 */
data object MapLoadingErrorState : ErrorState()
