package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel

// Fetches the charging history for the owner's charger, using empty ids when unknown.
class FetchOwnerHistoryLambda(
    private val model: CalmeLioViewModel,
    private val type: CalmeLioType
) {

    suspend fun invoke() {
        // With no owner charger details, both ids are empty strings and the history fetch still
        // runs.
        val chargerId = model.ownerChargerDetails?.chargerId.orEmpty()
        val siteId = model.ownerChargerDetails?.siteId.orEmpty()
        model.fetchCalmeLioHistory(type, chargerId, siteId)
    }
}
