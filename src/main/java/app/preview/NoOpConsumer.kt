/*
 * Supplies three separate vehicle callbacks that do nothing. The private constructor allows only
 * indexes 0, 1 and 2, so the when block needs no else branch.
 */
package app.preview

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData

class NoOpConsumer private constructor(private val switchIndex: Int) : (ElectricVehicleData) -> Unit {
    /**
     * The vehicle argument is ignored for every index.
     */
    override fun invoke(vehicle: ElectricVehicleData) {
        when (switchIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
        }
    }

    companion object {
        val NO_OP_FIRST = NoOpConsumer(0)
        val NO_OP_SECOND = NoOpConsumer(1)
        val NO_OP_THIRD = NoOpConsumer(2)
    }

}
