package app.base

import com.melbevan.weldevex.lib.model.association.AssociationDriver

/** The user picked a driver in the list to assign to the vehicle. */
data class SelectDriverEvent(val driver: AssociationDriver) : BaseContentHolder()
