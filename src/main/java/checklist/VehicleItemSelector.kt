/*
 * Supplies one shared function that reads a checklist question's vehicleItem.
 */
package checklist

import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion

object VehicleItemSelector {
    val instance:(ChecklistSectionQuestion)->Any? = { it.vehicleItem }
}
