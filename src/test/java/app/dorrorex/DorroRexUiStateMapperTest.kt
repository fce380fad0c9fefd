package app.dorrorex

import app.datetime.VehicleDateFormatter
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DorroRexUiStateMapperTest {

    private fun issue(id: String, severity: VehicleHealthCategory) = VehicleIssue(
        id, severity, IssueSource.TELEMATICS, "", "Issue $id", "", emptyList(),
        ServiceRuleReference("", "", false), "", "2024-03-01T10:15:00"
    )

    @Test
    fun issuesAreGroupedFromTheMostSevereCategoryDownKeepingTheirOrderWithinEachGroup() {
        val summary = VehicleHealthSummary(
            "VIN1", "Van", "Maker", "Model", "2024", VehicleHealthCategory.OVERDUE,
            listOf(
                issue("1", VehicleHealthCategory.ACTION_SOON),
                issue("2", VehicleHealthCategory.OVERDUE),
                issue("3", VehicleHealthCategory.ACTION_NOW),
                issue("4", VehicleHealthCategory.OVERDUE)
            ),
            EmptyVehicleImage, segmentId = "", fuelType = ""
        )

        val state = DorroRexUiStateMapper(VehicleDateFormatter(RuntimeEnvironment.getApplication()))
            .buildUiState(summary)

        assertEquals(
            listOf(VehicleHealthCategory.OVERDUE, VehicleHealthCategory.ACTION_NOW, VehicleHealthCategory.ACTION_SOON),
            state.issues.keys.toList()
        )
        assertEquals(listOf("2", "4"), state.issues.getValue(VehicleHealthCategory.OVERDUE).map { it.issueId })
        assertEquals(summary, state.vehicleHealthSummary)
    }
}
