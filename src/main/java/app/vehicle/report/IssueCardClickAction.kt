/*
 * Maps a fixed action index to one of two card callbacks: 0 and 2 open the card, while 1 and every
 * other value report an issue.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleIssuesCardViewModel

class IssueCardClickAction(
    private val viewModel: VehicleIssuesCardViewModel,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> viewModel.onCardClicked()
            1 -> viewModel.onReportIssueClicked()
            2 -> viewModel.onCardClicked()
            else -> viewModel.onReportIssueClicked()
        }
    }
}
