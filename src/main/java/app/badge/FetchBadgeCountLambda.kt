package app.badge

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.lib.model.ResultType

// Loads the alert summary and updates the vehicle badge; on failure the badge is hidden.
class FetchBadgeCountLambda(private val model: BadgesViewModel) {

    suspend fun invoke() {
        when (val result = model.getAlertSummaryUseCase.fetch()) {
            is ResultType.Success -> {
                // Visibility comes straight from the result data; count is 0 in every branch.
                model._badge.value = Badge(BadgeType.VEHICLE, result.data, 0)
            }
            else -> {
                // Any non-success result hides the badge rather than keeping the previous value.
                model._badge.value = Badge(BadgeType.VEHICLE, false, 0)
                Logger2.warnAll()
            }
        }
    }
}
