/*
 * Binds one driver to a one-argument callback so it can be passed where a no-argument action is
 * expected.
 */
package app.driver

import com.melbevan.weldevex.lib.model.association.AssociationDriver

/**
 * Calls [callback] with the captured [driver].
 */
internal class DriverCallback(
    private val callback: (AssociationDriver) -> Unit,
    private val driver: AssociationDriver,
) : () -> Unit {
    override fun invoke() {
        callback(driver)
    }
}
