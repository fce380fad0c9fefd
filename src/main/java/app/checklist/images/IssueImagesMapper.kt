/*
 * Links the issues a submit created on the server back to the locally answered issues that carry
 * images. Each server response with a non-empty client reference is matched against the issues of
 * all question responses, in order, and the first issue with the same reference and at least one
 * image is copied with the server's issue id. Responses without a match add nothing.
 */
package app.checklist.images

import com.melbevan.weldevex.feature.checklist.base.state.model.IssueImages
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.network.response.ChecklistSubmitResponse

class IssueImagesMapper(
    private val questionResponse: List<QuestionResponse>,
    private val repository: ChecklistRepository2,
    private val resultType: ResultType<ChecklistSubmitResponse>
) : (ChecklistSubmitResponse) -> IssueImages{

    override operator fun invoke(submitResponse: ChecklistSubmitResponse): IssueImages {
        // The submit data is read from the resultType given at construction, not from the
        // argument, and resultType must be a Success or the cast throws.
        val submitResult = (resultType as ResultType.Success<ChecklistSubmitResponse>).data
        val issues = mutableListOf<Issue>()
        submitResult.issueSubmitResponses.filter {
            it.clientReference.isNotEmpty()
        }.forEach { response ->
            questionResponse.asSequence()
                .flatMap(ResponseMapper.issuesMapper)
                .firstOrNull { reference ->
                    reference.clientReference == response.clientReference && reference.images.isNotEmpty()
                }
                ?.copy(issueId = response.issueId)
                ?.let { issues.add(it) }
        }
        // The question responses are returned unchanged next to the matched issues.
        return IssueImages(questionResponse, issues)
    }
}
