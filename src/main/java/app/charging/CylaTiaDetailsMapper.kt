/*
 * Turns one charger's details into a list item, where the charger status picks a UI type that
 * always carries the charger name and the given click action is attached unchanged.
 */
package app.charging

import app.productivity.ProductivityActionLambda
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsUiType
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaStatus

class CylaTiaDetailsMapper : CylaTiaMapperHolder {

    /**
     * A null action passes through as a null onClick on the item.
     */
    override fun mapToItem(
        cylaTia: CylaTiaDetails,
        action: ProductivityActionLambda?
    ): CylaTiaDetailsItem = CylaTiaDetailsItem(
        uiType = when (cylaTia.chargerStatus) {
            CylaTiaStatus.CHARGING -> {
                CylaTiaDetailsUiType.Charging(cylaTia.chargerName)
            }

            // Reserved chargers are shown exactly like available ones.
            CylaTiaStatus.AVAILABLE, CylaTiaStatus.RESERVED -> {
                CylaTiaDetailsUiType.Available(cylaTia.chargerName)
            }

            // Preparing and both suspended states all appear as not charging, since only CHARGING
            // maps to the Charging type.
            CylaTiaStatus.PREPARING,
            CylaTiaStatus.SUSPENDEDEVSE,
            CylaTiaStatus.SUSPENDEDEV -> {
                CylaTiaDetailsUiType.NotCharging(cylaTia.chargerName)
            }

            CylaTiaStatus.FINISHING -> {
                CylaTiaDetailsUiType.Complete(cylaTia.chargerName)
            }

            CylaTiaStatus.FAULTED -> {
                CylaTiaDetailsUiType.Fault(cylaTia.chargerName)
            }

            // An unknown status falls into the same Unavailable type as UNAVAILABLE.
            CylaTiaStatus.UNAVAILABLE,
            CylaTiaStatus.UNKNOWN -> {
                CylaTiaDetailsUiType.Unavailable(cylaTia.chargerName)
            }
        },
        onClick = action
    )
}
