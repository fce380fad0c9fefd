/*
 * Builds a new UI state from a loaded checklist result. Issues from the unresolved and previous
 * lists are grouped by vehicle element and turned into summaries whose image URLs are rewritten
 * with the vehicle id. The groups are sorted by two key selectors and stored with the given title.
 */
package app.evmetec

import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import app.mapper.SecondaryKeySelector
import app.selectors.PrimaryKeySelector
import issues.ui.EvmeTecUiState

class BuildChecklistStateLambda(
    private val viewModel: EvmeTecViewModel,
    private val resultType: ResultType,
    private val title: String
) : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState {
        val mapper = viewModel.existingIssueMapper
        // Requires a Success result carrying a Checklist; any other result makes this cast throw.
        val data: Checklist = (resultType as ResultType.Success).data as Checklist
        val imgMapper = mapper.addVehicleIdToImagesMapper
        return mapper.run {
            // groupBy keeps encounter order, so within each element the unresolved issues come
            // before the previous ones.
            val items = (data.unresolvedIssues + data.previousIssues)
                .groupBy { it.vehicleElement }.mapValues { entry ->
                    entry.value.map { issue ->
                        val desc = issue.issueResponses.first { r -> r.textResponse.isNotEmpty() }
                            .let {
                                // The first response with non-empty text supplies the description,
                                // and first throws if an issue has none.
                                IssueSummary(
                                    issue.questionId,
                                    0,
                                    issue.issueId,
                                    it.textResponse,
                                    issue.images.map { img ->
                                        ImageInfo(imgMapper.invoke(img.url, data.vehicleId), img.id)
                                    }
                                )
                            }
                        desc
                    }
                }.toSortedMap(compareBy(PrimaryKeySelector(mapper, 21), SecondaryKeySelector))
            // Only items and title change; every other field is copied from the incoming state.
            state.copy(
                items = items,
                title = title
            )
        }
    }
}
