/*
 * Dialog message carrying a VIN, where equality, hash and string form all depend only on that VIN.
 */
package app.evtalia

class NavigateToVehicleLocation(
    val vin: String
) : DialogMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToVehicleLocation) return false
        if (vin != other.vin) return false
        return true
    }

    override fun hashCode(): Int = vin.hashCode()

    override fun toString(): String = "NavigateToVehicleLocation(vin=$vin)"
}
