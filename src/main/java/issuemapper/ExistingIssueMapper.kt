package issuemapper

import app.vehicle4.VehicleUrls
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ImageInfo

/**
 * Turns a loaded checklist into the existing-issues list: its unresolved and previous issues,
 * grouped by vehicle element, each as a summary of its first non-empty text response with image
 * URLs that carry the checklist's vehicle id.
 */
interface ExistingIssueMapper {

    val addVehicleIdToImagesMapper: VehicleUrls

    /** Throws NoSuchElementException for an issue that has no non-empty text response. */
    fun map(checklist: Checklist): Map<String, List<IssueSummary>> =
        (checklist.unresolvedIssues + checklist.previousIssues)
            .groupBy { it.vehicleElement }
            .mapValues { entry ->
                entry.value.map { issue ->
                    val response = issue.issueResponses.first { it.textResponse.isNotEmpty() }
                    IssueSummary(
                        issue.questionId,
                        0,
                        issue.issueId,
                        response.textResponse,
                        issue.images.map { image ->
                            ImageInfo(
                                addVehicleIdToImagesMapper.appendVehicleId(image.url, checklist.vehicleId),
                                image.id,
                            )
                        },
                    )
                }
            }
}
