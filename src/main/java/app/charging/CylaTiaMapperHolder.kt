package app.charging

import app.productivity.ProductivityActionLambda
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem

/** Maps a charger's details to the item its card shows, with the card's click action. */
interface CylaTiaMapperHolder {
    fun mapToItem(cylaTia: CylaTiaDetails, action: ProductivityActionLambda?): CylaTiaDetailsItem
}
