package app.base

import com.melbevan.weldevex.lib.model.association.AssociationDriver

/** The user asked to remove a driver from the vehicle. */
data class RemoveDriverEvent(val driver: AssociationDriver) : BaseContentHolder()
