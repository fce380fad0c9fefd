package checklist2

import com.melbevan.weldevex.lib.model.checklist.ChecklistSubmit
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.network.post.ChecklistResponses
import com.melbevan.weldevex.lib.network.post.FailExtraResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ChecklistPostMapperTest {
    private fun issue(issueId: Int, existingIssueId: Int, questionId: Int, option: String, text: String,
                      state: IssueState = IssueState.Unknown, images: List<ImageInfo> = emptyList()) =
        Issue(null, issueId, existingIssueId, questionId, option, text, state, images, "ref-$issueId")

    @Test
    fun submittedChecklistBecomesOneResponsePerPassedQuestionAndPerReportedIssue() {
        val submit = ChecklistSubmit(
            listOf(
                QuestionResponse(emptyList(), 10, true),
                QuestionResponse(
                    listOf(
                        issue(1, 0, 101, "high", "", images = listOf(ImageInfo("file://a.jpg"), ImageInfo("https://b", 5))),
                        issue(1, 0, 102, "", "cracked"),
                    ),
                    11, false
                ),
                QuestionResponse(listOf(issue(2, 7, 103, "low", "", IssueState.Resolved)), 12, false),
            ),
            42, "VIN1"
        )

        val post = ChecklistPostMapper(IssueStateMapper).toChecklistPost(submit)

        assertEquals(42, post.checklistTemplateId)
        assertEquals("VIN1", post.vehicleId)
        assertEquals(
            listOf(
                ChecklistResponses(true, null, null, 10, null, null),
                ChecklistResponses(
                    false,
                    listOf(FailExtraResponse("high", 101, null), FailExtraResponse(null, 102, "cracked")),
                    null, 11, "ref-1", 1
                ),
                ChecklistResponses(true, null, 7, 12, null, 0),
            ),
            post.checklistResponses
        )
    }
}
