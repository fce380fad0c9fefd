/*
 * Supplies two driver callbacks that accept a driver and ignore it. They suit callers that need
 * handlers but no reaction.
 */
package app.driver

import com.melbevan.weldevex.lib.model.association.AssociationDriver

/**
 * Driver callbacks that do nothing.
 */
internal enum class DriverClickHandler : Function1<AssociationDriver, Unit> {
    NOOP_CLICK {
        override fun invoke(driver: AssociationDriver) {
            // no-op
        }
    },
    NOOP_SELECT {
        override fun invoke(driver: AssociationDriver) {
            // no-op
        }
    },
}
