/*
 * Accepts a vehicle health category and does nothing, serving callers that require a handler.
 */
package app.fleet.compose

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

class NoOpCategoryHandler {
    companion object {
        val INSTANCE: NoOpCategoryHandler = NoOpCategoryHandler()
    }

    operator fun invoke(category: VehicleHealthCategory) {}
}
