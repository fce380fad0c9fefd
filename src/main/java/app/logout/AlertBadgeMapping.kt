package app.logout

import com.melbevan.weldevex.lib.network.response.AlertSummaryResponse

/**
 * The mapping step of the alert summary fetch: the badge shows when any alert of the summary is
 * set; a missing alert counts as not set.
 */
class AlertBadgeMapping(private val fetcher: ResultFetcher) : (AlertSummaryResponse) -> Boolean {

    override fun invoke(summary: AlertSummaryResponse): Boolean =
        summary.mimeDexRemainingAlert == true ||
            summary.tirePressureAlert == true ||
            summary.dieselExhaustFluidAlert == true ||
            summary.anyReportedIssues == true ||
            summary.batteryChargeStatusFault == true
}
